/*
 * Stand-in for the keep-alive ("active") SDK that ActiveUtil hands on to; the SDK is not rebuilt.
 * Initialising always succeeds and makes it active; unseal does nothing.
 */
package com.keepalive.sdk;

import android.content.Context;

public final class KeepAliveSdk {
    private static boolean active;

    private KeepAliveSdk() {
    }

    public static void init(Context context, String appKey, String channel, boolean limited) {
        active = true;
    }

    public static boolean isActive() {
        return active;
    }

    public static void unseal(Context context) {
    }
}
