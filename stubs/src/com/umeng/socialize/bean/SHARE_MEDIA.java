/*
 * Stand-in for Umeng's share SDK (com.umeng.socialize), which is not served: the platforms the app
 * names, each with the package of its app. No sign-in service is rebuilt.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN here; Umeng's enum lists many more.
     */
    WEIXIN("com.tencent.mm");

    final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
