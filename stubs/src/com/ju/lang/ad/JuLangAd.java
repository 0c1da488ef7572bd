/*
 * Stand-in for the ad SDK (com.ju.lang.ad), which is not served and not rebuilt: it has no fill
 * unless a run or test gives one (setEcpm per position, setWatched for rewarded videos), and it
 * keeps a record of the calls made to it (calls).
 */
package com.ju.lang.ad;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JuLangAd {
    public interface AdListener {
        void onLoad(int ecpm);

        void onError(String msg);
    }

    public interface RewardListener {
        void onClose(boolean watched);
    }

    private static final Map<String, Integer> FILL = new HashMap<>();
    private static boolean watched;
    /** "reward load POS", "reward show", "interaction load POS", "interaction show POS", in order. */
    public static final List<String> calls = new ArrayList<>();

    private JuLangAd() {
    }

    /** Fill at that position with that eCPM; null: no fill. */
    public static void setEcpm(String position, Integer ecpm) {
        if (ecpm == null) FILL.remove(position); else FILL.put(position, ecpm);
    }

    public static void setWatched(boolean value) {
        watched = value;
    }

    /** No fill, not watched, no record. */
    public static void reset() {
        FILL.clear();
        watched = false;
        calls.clear();
    }

    public static void loadRewardVideo(Activity activity, String position, AdListener listener) {
        load("reward", position, listener);
    }

    public static void showRewardVideo(Activity activity, RewardListener listener) {
        calls.add("reward show");
        listener.onClose(watched);
    }

    public static void loadInteraction(Activity activity, String position, AdListener listener) {
        load("interaction", position, listener);
    }

    public static void showInteraction(Activity activity, String position) {
        calls.add("interaction show " + position);
    }

    private static void load(String kind, String position, AdListener listener) {
        calls.add(kind + " load " + position);
        Integer ecpm = FILL.get(position);
        if (ecpm != null) listener.onLoad(ecpm); else listener.onError("no fill at " + position);
    }
}
