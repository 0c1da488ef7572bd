/*
 * Gives ad screens a shared rewarded-video step; an unwatched or closed video runs nothing.
 */
package com.branevan.game.commongamenew.drama.model

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.ju.lang.ad.JuLangAd

open class AdBaseViewModel : ViewModel() {

    //播放激励视频，看完后回调
    fun playVipAd(activity: Activity, activate: Boolean, onWatched: () -> Unit) {
        JuLangAd.showRewardVideo(activity) { watched ->
            if (watched) {
                onWatched()
            }
        }
    }
}
