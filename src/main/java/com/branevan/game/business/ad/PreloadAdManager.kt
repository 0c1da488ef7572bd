/*
 * Loads a rewarded video for an ad position and reports the outcome through AdEcpmCallback, so
 * callers get either a number or null.
 */
package com.branevan.game.business.ad

import android.app.Activity
import com.ju.lang.ad.JuLangAd

object PreloadAdManager {

    //加载该广告位的激励视频，回报其ecpm，没有填充时为null
    fun load(position: String, activity: Activity, callback: AdEcpmCallback) {
        JuLangAd.loadRewardVideo(activity, position, object : JuLangAd.AdListener {
            override fun onLoad(ecpm: Int) {
                callback.onAdEcpm(ecpm)
            }

            override fun onError(msg: String) {
                // The error message is dropped, so callers see only the null.
                callback.onAdEcpm(null)
            }
        })
    }
}
