/*
 * Wraps the keep-alive SDK: it checks whether the SDK's class is loadable, then passes the init,
 * status and unseal calls straight through to it.
 */
package com.branevan.game.base.util

import android.content.Context
import com.keepalive.sdk.KeepAliveSdk

/** Hands on to the keep-alive SDK (here its stand-in, stubs/src/com/keepalive/sdk). */
object ActiveUtil {

    /**
     * Only tests that the class loads; a missing class yields false instead of throwing.
     */
    fun hasActiveSdk(): Boolean = runCatching { Class.forName("com.keepalive.sdk.KeepAliveSdk") }.isSuccess

    fun initActiveSdk(context: Context, appKey: String, channel: String, limited: Boolean) {
        KeepAliveSdk.init(context, appKey, channel, limited)
    }

    fun isActiveBySdk(): Boolean = KeepAliveSdk.isActive()

    fun unseal(context: Context?) {
        KeepAliveSdk.unseal(context)
    }
}
