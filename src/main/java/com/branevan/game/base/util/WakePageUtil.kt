/*
 * Wraps the wake-page SDK: it checks by reflection that the SDK's class exists, initializes the
 * SDK with an app key, and hands it intents to start.
 */
package com.branevan.game.base.util

import android.content.Context
import android.content.Intent
import com.branevan.game.commongamenew.GameApplication
import com.wakepage.sdk.WakePageSdk

/** Hands on to the wake-page SDK (here its stand-in, stubs/src/com/wakepage/sdk). */
object WakePageUtil {

    fun hasWakeSdk(): Boolean = runCatching { Class.forName("com.wakepage.sdk.WakePageSdk") }.isSuccess

    fun initWakePageSdk(context: Context, appKey: String) {
        WakePageSdk.init(context, appKey)
    }

    fun startWakeActivity(intent: Intent) {
        // Starts through the application context, so callers need no Activity of their own.
        WakePageSdk.startActivity(GameApplication.application, intent)
    }
}
