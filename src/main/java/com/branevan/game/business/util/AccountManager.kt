/*
 * Fetches the user's profile from a social platform through UMShareAPI and turns it into a
 * SocialInfo, which goes to the caller's BindCallback.
 */
package com.branevan.game.business.util

import android.app.Activity
import com.branevan.game.data.bean.SocialInfo
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

object AccountManager {

    interface BindCallback {
        fun onFail(msg: String)
        fun onSuccess(socialInfo: SocialInfo)
    }

    fun bindSocialSdk(activity: Activity, media: SHARE_MEDIA, callback: BindCallback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, media, object : UMAuthListener {
            // Each field missing from the returned map becomes an empty string, so SocialInfo
            // never gets a null; the fields go in the order union id, name, open id, gender, icon
            // URL.
            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                callback.onSuccess(
                    SocialInfo(
                        data["unionid"] ?: "",
                        data["name"] ?: "",
                        data["openid"] ?: "",
                        data["gender"] ?: "",
                        data["iconurl"] ?: ""
                    )
                )
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                // A throwable without a message yields an empty failure text.
                callback.onFail(t.message ?: "")
            }
        })
    }
}
