/*
 * Gates user features on a server-sent param config and drives VIP activation and first-ecpm
 * reporting for the main screen. Gate methods look up an entry in UserConfig.paramConfigMap and
 * match its userType list against the user's A/B group or eight-group type from CommonUtil. Most
 * of them save the outcome through LocalDataManager for other components to read. Network methods
 * post a JSONObject through RequestNetData.postRequest, treat reply codes 200..299 as success, and
 * parse the nested data string with fastjson and then Gson. handleDeleteShortcutClickEvent chains
 * playVipAd into activationVip, and getFirstEcpmAdPosition passes the ad positions it receives to
 * uploadEcpm.
 */
package com.branevan.game.commongamenew.drama.model

import android.app.Activity
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.RomUtils
import com.google.gson.Gson
import com.branevan.game.base.event.BaseEvent
import com.branevan.game.base.util.EnvUtil
import com.branevan.game.business.ad.AdEcpmCallback
import com.branevan.game.business.ad.PreloadAdManager
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.business.util.CommonUtil
import com.branevan.game.business.util.SensorDataUtil
import com.branevan.game.business.util.TestDataUtil
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.ad.AdLoader
import com.branevan.game.commongamenew.drama.config.AppConfig
import com.branevan.game.commongamenew.drama.config.UserConfig
import com.branevan.game.commongamenew.drama.data.HomeDataBean
import com.branevan.game.commongamenew.drama.data.RedPacketVipCompAdBean
import com.branevan.game.commongamenew.drama.dialog.FreeLookDramaDialog
import com.branevan.game.data.callback.DataCallback
import com.branevan.game.data.net.RequestNetData
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder

class MainViewModel : AdBaseViewModel() {

    /**
     * Asks the server to activate VIP. result turns true only when all of these hold: the code is
     * 2xx, data is non-blank, the nested lookup yields a non-empty string, and Gson turns that
     * string into a VipRecord. On success it stores the record, stamps the start time, shows
     * FreeLookDramaDialog and posts BaseEvent 10002. Every other outcome ends in
     * FreeLookDramaDialog.close().
     */
    private fun activationVip(activity: Activity) {
        val jsonObj = JSONObject()
        jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""))
        RequestNetData.postRequest(jsonObj, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringDecoder.decode(""))
                // A code of 200 or 299 counts as success. 300 does not, and neither does a missing
                // code, because optInt then returns 0.
                val isSuccess = code in 200..299
                val data = jsonObject.optString(StringDecoder.decode(""), "")
                var result = false
                if (isSuccess) {
                    result = true
                    if (data.isNotBlank()) {
                        // parseObject, getJSONObject and getString can each yield null. The elvis
                        // turns all of these into "", which sends them to the empty-value failure
                        // branch.
                        val value = com.alibaba.fastjson.JSON.parseObject(data)
                            ?.getJSONObject(StringDecoder.decode(""))
                            ?.getString(StringDecoder.decode(""))
                            ?: ""
                        if (value.isNotEmpty()) {
                            val vipRecord = Gson().fromJson(
                                value,
                                HomeDataBean.VipRecord::class.java
                            )
                            if (vipRecord != null) {
                                UserConfig.vipRecord = vipRecord
                                // The VIP start is the local time in milliseconds when the reply
                                // is parsed, not when the ad finished.
                                UserConfig.vipStartTime = System.currentTimeMillis()
                                FreeLookDramaDialog(activity).show()
                                EventBus.getDefault().post(BaseEvent(10002))
                            } else {
                                result = false
                            }
                        } else {
                            result = false
                        }
                    } else {
                        result = false
                    }
                }
                // Reached on a non-2xx code, blank data, an empty value or a null record, because
                // result is only set true on the 2xx path.
                if (!result) {
                    FreeLookDramaDialog.close()
                }
            }
        })
    }

    //判断下当前用户是否支持
    private fun canActivationVip(context: Context): Boolean {
        UserConfig.paramConfigMap?.get(StringDecoder.decode(""))?.let { paramConfig ->
            if (paramConfig.openUserType == 2) {
                paramConfig.userType.let {
                    if (it.contains(CommonUtil.getABUserType(context))) {
                        return true
                    }
                }
            }
            paramConfig.userType.let {
                if (it.contains(CommonUtil.getEightUserType(context).toString())) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Preloads the ad at position and reports its ecpm. The raw value goes to sensor tracking
     * first, even when it is null. A non-null ecpm is posted as the first ecpm. A null ecpm
     * retries once with redPacketPosition if that is non-empty.
     */
    internal fun uploadEcpm(position: String, redPacketPosition: String?, activity: Activity) {
        PreloadAdManager.load(position, activity, object : AdEcpmCallback {
            override fun onAdEcpm(ecpmValue: Int?) {
                //上报激活激励视频广告的ecpm
                var ecpm: Int? = ecpmValue
                val jsonObject = JSONObject()
                jsonObject.put(StringDecoder.decode(""), ecpm)
                SensorDataUtil.trackEvent(StringDecoder.decode(""), jsonObject)
                if (EnvUtil.isDebug()) {
                    //如果是测试数据的话使用测试数据
                    val cacheEcpm = TestDataUtil.getEcpm()
                    // In debug builds a cached ecpm above zero replaces the real one. Otherwise
                    // the real value, or 0 when it is null, is cached. Example: cache 0 and real
                    // 150 writes and reports 150; a later run with real 90 still reports 150. A
                    // null ecpm stays null here, so it still takes the fallback branch.
                    if (cacheEcpm > 0) {
                        ecpm = cacheEcpm
                    } else {
                        TestDataUtil.writeEcpm(ecpm ?: 0)
                    }
                }
                if (ecpm != null) {
                    //需要上报
                    RequestNetData.postUploadFirstEcpm(1, ecpm, object : DataCallback {
                        override fun callback(jsonObject: JSONObject) {
                            // The flag is cleared whatever the reply contains, so any callback
                            // counts as an upload.
                            LocalDataManager.setNeedUploadFirstVideoEcpm(false)
                        }
                    })
                } else {
                    //在激活激励视频广告位出错的情况下使用红包激励视频广告位
                    if (!redPacketPosition.isNullOrEmpty()) {
                        // Passing null as the fallback stops the recursion after this single
                        // retry.
                        uploadEcpm(redPacketPosition, null, activity)
                    }
                }
            }
        })
    }

    //是否设置壁纸
    //true就是显示可以设置的 false不显示
    fun canSetWallpaper(context: Context): Boolean {
        if (RomUtils.isHuawei()) {
            return false
        }
        if (CommonConfig.getActivityChannel().toInt() < 200) {
            return false
        }
        UserConfig.paramConfigMap?.get(StringDecoder.decode(""))?.let { paramConfig ->
            paramConfig.userType.let {
                if (it.contains(
                        CommonUtil.getABUserType(context)
                    )
                ) {
                    //如果A-B测试满足的话证明可以
                    if (!paramConfig.param.isNullOrEmpty() && paramConfig.param!!.toInt() == 1) {
                        LocalDataManager.setWallpaperBallDramaStyle(true)
                    } else {
                        LocalDataManager.setWallpaperBallDramaStyle(false)
                    }
                    return true
                }
            }
            //看看是否是8个的测试
            paramConfig.userType.let {
                if (it.contains(
                        CommonUtil.getEightUserType(context).toString()
                    )
                ) {
                    //如果8组测试满足的话证明可以
                    if (!paramConfig.param.isNullOrEmpty() && paramConfig.param!!.toInt() == 1) {
                        LocalDataManager.setWallpaperBallDramaStyle(true)
                    } else {
                        LocalDataManager.setWallpaperBallDramaStyle(false)
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Starts from channel 200 or above and API 26 or higher. openUserType 2 then also requires an
     * A/B match, and 1 requires an eight-group match; other values add no group rule. The result
     * is saved as "param:flag", for example "3:true". With no config entry it saves "0:" followed
     * by the channel and API flag.
     */
    fun canWakePage(context: Context) {
        //需要安装渠道不小于200
        var canOpenThisFunction = (CommonConfig.getActivityChannel().toInt() >= 200
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        //需要用户满足服务器给的条件
        var initWakeWidgetSdk = 0
        UserConfig.paramConfigMap?.get(StringDecoder.decode(""))?.let { paramsConfig ->
            if (paramsConfig.openUserType == 2) {
                if (!paramsConfig.userType.contains(
                        CommonUtil.getABUserType(
                            context
                        )
                    )
                ) {
                    canOpenThisFunction = false
                }
            }
            //看看是否是8个的测试
            if (paramsConfig.openUserType == 1) {
                if (!paramsConfig.userType.contains(
                        CommonUtil.getEightUserType(
                            context
                        ).toString()
                    )
                ) {
                    canOpenThisFunction = false
                }
            }
            val param = paramsConfig.param
            if (!param.isNullOrEmpty()) {
                //配置的值
                initWakeWidgetSdk = param.toInt()
            }
        }
        LocalDataManager.setInitWakeWidgetSdk("$initWakeWidgetSdk:$canOpenThisFunction")
    }

    /**
     * Saves the config param when the user matches either group and param is non-empty. Otherwise
     * it saves "", which overwrites any earlier value.
     */
    fun canWakePopWindow(context: Context) {
        val popWindowConfig = UserConfig.paramConfigMap?.get(StringDecoder.decode(""))
        var data = ""
        if (popWindowConfig != null && (popWindowConfig.userType.contains(
                CommonUtil.getABUserType(context)
            ) || popWindowConfig.userType.contains(
                CommonUtil.getEightUserType(context).toString()
            )) && !popWindowConfig.param.isNullOrEmpty()
        ) {
            data = popWindowConfig.param!!
        }
        LocalDataManager.setWakePopWindowData(data)
    }

    /**
     * Fetches the first-ecpm ad position and the red packet fallback position, then hands both to
     * uploadEcpm. Nothing happens on a non-2xx code or blank data.
     */
    fun getFirstEcpmAdPosition(activity: Activity) {
        val jsonObj = JSONObject()
        jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""))
        RequestNetData.postRequest(jsonObj, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringDecoder.decode(""))
                val isSuccess = code in 200..299
                val data = jsonObject.optString(StringDecoder.decode(""), "")
                if (isSuccess) {
                    if (data.isNotBlank()) {
                        //先获取到那个广告位
                        val firstAdPosition=
                            com.alibaba.fastjson.JSON.parseObject(data)
                                ?.getJSONObject(
                                    StringDecoder.decode("")
                                )
                                ?.let { jsonData ->
                                    jsonData.getString(
                                        StringDecoder.decode(""),
                                    )
                                } ?: StringDecoder.decode(
                                ""
                            )
                        // May be null; uploadEcpm treats null as meaning there is no fallback
                        // retry.
                        val redAdPosition= com.alibaba.fastjson.JSON.parseObject(data)?.getJSONObject(
                            StringDecoder.decode("")
                        )?.getString(
                            StringDecoder.decode(""),
                        )
                        uploadEcpm(firstAdPosition,
                            redAdPosition,
                            activity
                        )
                    }
                }
            }
        })
    }

    //负责拉取红包VIP补偿广告配置
    fun getRedPacketVipCompAd() {
        val jsonObj = JSONObject()
        jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""))
        RequestNetData.postRequest(jsonObj, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringDecoder.decode(""))
                val isSuccess = code in 200..299
                val data = jsonObject.optString(StringDecoder.decode(""), "")
                if (isSuccess) {
                    if (data.isNotBlank()) {
                        //获取到广告数据
                        val redData = com.alibaba.fastjson.JSON.parseObject(data)?.getString(
                            StringDecoder.decode(""),
                        )
                        if (redData != null && redData.isNotEmpty()) {
                            val bean = Gson().fromJson(
                                redData,
                                RedPacketVipCompAdBean::class.java
                            )
                            if (bean != null) {
                                UserConfig.setVipCompAdConfigList(bean.vipCompAdConfigList)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Handles a launch from the delete-shortcut action. When the extra matches and the app is in
     * red packet mode, it only loads an interaction ad. Eligible users then play the VIP ad. Users
     * without red packet mode or existing welfare activate VIP in the ad's completion callback.
     * Ineligible users get an interaction ad. A missing extra is null and never equals the decoded
     * value.
     */
    fun handleDeleteShortcutClickEvent(activity: Activity) {
        val from = activity.intent.getStringExtra(StringDecoder.decode(""))
        if (from == StringDecoder.decode("") && AppConfig.isRedPacketModel()) {
            AdLoader.loadInteractionAd(activity, StringDecoder.decode(""))
        } else {
            if (canActivationVip(activity)) {
                if (AppConfig.isRedPacketModel() || UserConfig.hasVipWelfare()) {
                    playVipAd(activity, false) { }
                } else {
                    //弹出激励视频，看完后激活VIP
                    FreeLookDramaDialog.setVipWelfareDialogShowing(true)
                    playVipAd(activity, true) {
                        activationVip(activity)
                    }
                }
            } else {
                AdLoader.loadInteractionAd(activity, StringDecoder.decode(""))
            }
        }
    }

    /**
     * Saves 0 for returning users, so a start time saved earlier is not reused.
     */
    fun setNewUserStartTime() {
        if (UserConfig.isNewUser()) {
            LocalDataManager.setNewUserStartTime(System.currentTimeMillis())
        } else {
            LocalDataManager.setNewUserStartTime(0L)
        }
    }

    //是否允许小组件跳转到应用
    fun setWidgetCanJumpToApp(context: Context) {
        val canJump = UserConfig.paramConfigMap?.get(StringDecoder.decode(""))?.let {
            var can = false
            if (it.openUserType == 2 && it.userType.contains(CommonUtil.getABUserType(context))) {
                can = true
            }
            if (it.userType.contains(
                    CommonUtil.getEightUserType(context).toString()
                )
            ) {
                can = true
            }
            return@let can
        } ?: false
        LocalDataManager.setWidgetJumpToApp(canJump)
    }
}
