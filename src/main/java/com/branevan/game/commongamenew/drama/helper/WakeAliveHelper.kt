package com.branevan.game.commongamenew.drama.helper

import android.content.Context

import com.branevan.game.base.observer.GameObserver
import com.branevan.game.base.observer.GameObserverManager
import com.branevan.game.base.util.ActiveUtil
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.commongamenew.drama.config.AppConfig
import com.branevan.game.utils.util.DateTimeUtil

import org.json.JSONObject

import unnamed.StringDecoder

object WakeAliveHelper {

    fun init(context: Context, wake: Boolean = true) {
        if (ActiveUtil.hasActiveSdk()) {
            ActiveUtil.initActiveSdk(context, "", CommonConfig.getActivityChannel(), CommonConfig.getActivityChannel().toInt() < 200)
            if (!ActiveUtil.isActiveBySdk() || !wake) {
                return
            }
            SensorHelper.trackPush(StringDecoder.decode(""), DateTimeUtil.formatTime(System.currentTimeMillis(), DateTimeUtil.FormatTimeType.HHmmss_en))
            AppConfig.getWidgetStyle {
                showWakeAliveNotified(context)
                WakePageHelper.wakePage(context)
            }
        }
    }

    fun unseal(context: Context?) {
        ActiveUtil.unseal(context)
    }

    /**
     * 设置桌面小组件 进行保活、唤醒
     */
    private fun setWidget(context: Context) {
        if (ActiveUtil.isActiveBySdk()) {//初始化成功 才能添加 桌面小组件
            WakeWidgetHelper.setWidget(context)
        }
    }

    /**
     * 展示 唤醒/保活 通知
     */
    private fun showWakeAliveNotified(context: Context) {
        if (ActiveUtil.isActiveBySdk()) {//初始化成功 才能展示通知
            GameObserverManager.subscribe(object : GameObserver {
                override fun onChange(data: JSONObject) {
                    val type = getType(data)
                    if (type == GameObserverManager.getNotifiedType()) {
                        val notifiedSwitch = data.getBoolean(StringDecoder.decode(""))
                        if (notifiedSwitch) {
                            setWidget(context)
                        }
                        GameObserverManager.unsubscribe(this)
                    }
                }
            })
            NotificationHelper.sendOngoingNotification(context, true)
        }
    }
}
