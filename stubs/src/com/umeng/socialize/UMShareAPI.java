/*
 * Stand-in for Umeng's share SDK (com.umeng.socialize.UMShareAPI), which is not served, and no
 * sign-in service is rebuilt: isInstall asks the package manager whether the platform's app is
 * installed; getPlatformInfo answers with the account a run or test set here (setAccount), else
 * with an error.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public final class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> account;

    /** The account the platform hands over next (keys unionid, name, openid, gender, iconurl); null: none. */
    public static void setAccount(Map<String, String> data) {
        account = data == null ? null : new HashMap<>(data);
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (account != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(account));
        } else {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no account for " + platform));
        }
    }
}
