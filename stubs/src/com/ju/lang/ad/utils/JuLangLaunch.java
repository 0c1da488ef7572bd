/*
 * Stand-in for the ad SDK's launcher (com.ju.lang.ad.utils.JuLangLaunch), which is not served and
 * not rebuilt: each call asks the system, by an Intent with an action of this stand-in's own, for
 * the SDK's page.
 */
package com.ju.lang.ad.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class JuLangLaunch {
    public static final String ACTION_USER_FEEDBACK = "com.ju.lang.ad.action.USER_FEEDBACK";
    public static final String ACTION_SETTING = "com.ju.lang.ad.action.SETTING";

    private JuLangLaunch() {
    }

    public static void launchUserFeedBackActivity(Context context) {
        start(context, ACTION_USER_FEEDBACK);
    }

    public static void launchSettingActivity(Context context) {
        start(context, ACTION_SETTING);
    }

    private static void start(Context context, String action) {
        Intent intent = new Intent(action);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
