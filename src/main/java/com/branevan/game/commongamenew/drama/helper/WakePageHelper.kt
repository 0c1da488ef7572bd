package com.branevan.game.commongamenew.drama.helper

import android.content.Context
import android.content.Intent

import com.branevan.game.base.util.WakePageUtil
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.commongamenew.activity.WakePopWindowActivity
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.config.UserConfig
import com.branevan.game.utils.util.DateTimeUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.ChannelGate
import unnamed.StringDecoder

object WakePageHelper {
    private var mWaitWake = true
    @JvmField
    val FROM_WAKE_POP_WINDOW = StringDecoder.decode("")

    fun hasWakeSdk(): Boolean {
        return WakePageUtil.hasWakeSdk()
    }

    fun init(context: Context) {
        if (CommonConfig.getActivityChannel().toInt() < 200) {
            return
        }
        if (!ChannelGate.isReady()) {
            return
        }
        WakePageUtil.initWakePageSdk(context, "")
    }

    fun isWaitWake(): Boolean {
        return mWaitWake
    }

    fun setWaitWake(wait: Boolean, delay: Int = 0) {
        GlobalScope.launch {
            if (delay > 0) {
                delay(delay * 1000L)
            }
            mWaitWake = wait
        }
    }

    fun canShowWakePopDialogRedPacket(intent: Intent): Boolean {
        return intent.getStringExtra(StringDecoder.decode("")) == FROM_WAKE_POP_WINDOW
    }

    fun wakeActivity(intent: Intent) {
        if (!ChannelGate.isReady()) {
            return
        }
        WakePageUtil.startWakeActivity(intent)
    }

    // 检测今天是否已经唤醒过app了
    private fun todayHasWake(wakeTimeStamp: Long): Boolean {
        if (wakeTimeStamp > 0) {
            if (DateTimeUtil.formatTime(wakeTimeStamp, DateTimeUtil.FormatTimeType.yyyyMMdd_zh)
                    .equals(DateTimeUtil.formatTime(System.currentTimeMillis(), DateTimeUtil.FormatTimeType.yyyyMMdd_zh))
            ) {
                return true
            }
        }
        return false
    }

    fun wakePage(context: Context) {
        if (CommonConfig.getActivityChannel().toInt() < 200) {
            return
        }
        val popWindowData = LocalDataManager.getWakePopWindowData()
        if (popWindowData != null
            && UserConfig.todayIsNotNewUser()
        ) {
            val lastWake = LocalDataManager.getLastWakePopWindowTime()
            var wakeNum = 0
            val lastWakeParts = lastWake.split(StringDecoder.decode(""))
            val lastWakeNum: Int = if (lastWakeParts.size > 1) lastWakeParts[0].toInt() else 0
            val timestamp: Long = if (lastWakeParts.size > 1) lastWakeParts[1].toLong() else 0
            val wakeInterval = popWindowData.time * 60 * 60 * 1000
            val hasWakeToday = todayHasWake(timestamp)
            if (hasWakeToday) {//今天已经唤醒过
                if (lastWakeNum >= popWindowData.number) {//超过唤醒上限
                    return
                }
                if (System.currentTimeMillis() - timestamp < wakeInterval) {//唤醒间隔不足
                    return
                }
                wakeNum = lastWakeNum + 1
            } else {//今天还未唤醒
                wakeNum = 1
            }
            LocalDataManager.setLastWakePopWindowTime((wakeNum.toString() + ":" + System.currentTimeMillis()))
            val wakeIntent = Intent(context, WakePopWindowActivity::class.java)
            wakeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            wakeActivity(wakeIntent)
        }
    }
}
