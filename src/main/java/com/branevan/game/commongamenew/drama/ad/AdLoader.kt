/*
 * Loads an interstitial ad for a position and shows it from the load callback, so it appears as
 * soon as it arrives.
 */
package com.branevan.game.commongamenew.drama.ad

import android.app.Activity
import com.ju.lang.ad.JuLangAd

object AdLoader {

    //加载插屏广告，加载到就展示
    fun loadInteractionAd(activity: Activity, position: String) {
        JuLangAd.loadInteraction(activity, position, object : JuLangAd.AdListener {
            override fun onLoad(ecpm: Int) {
                JuLangAd.showInteraction(activity, position)
            }

            // Load failures are ignored: nothing is shown, and the caller is not told.
            override fun onError(msg: String) {
            }
        })
    }
}
