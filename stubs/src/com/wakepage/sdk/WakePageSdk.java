/*
 * Stand-in for the wake-page SDK that WakePageUtil hands on to; the SDK is not rebuilt.
 * Initialising does nothing; it starts the page it is given as a plain activity start.
 */
package com.wakepage.sdk;

import android.content.Context;
import android.content.Intent;

public final class WakePageSdk {
    private WakePageSdk() {
    }

    public static void init(Context context, String appKey) {
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
