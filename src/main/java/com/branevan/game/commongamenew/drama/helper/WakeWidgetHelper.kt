package com.branevan.game.commongamenew.drama.helper

import android.content.Context
import android.os.Build

import com.branevan.game.base.observer.GameObserver
import com.branevan.game.base.observer.GameObserverManager
import com.branevan.game.commongamenew.GameApplication
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.config.UserConfig
import com.branevan.game.commongamenew.drama.widget.WidgetProviderUtil
import com.branevan.game.utils.util.DateTimeUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import java.util.Calendar
import java.util.Date

import unnamed.StringDecoder

object WakeWidgetHelper {

    fun setWidget(context: Context) {
        if (!canSetWidget()) {//不设置
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        var canWake = canWake(8, 15)
        if (!canWake) {
            canWake = canWake(16, 23)
        }
        if (canWake) {
            LocalDataManager.setLastWakeWidgetTime()
            if (widgetStyleCanSet(context)) {
                subscribeSetWidgetResult()
                WidgetUtils.addWidget2Desktop(context, pWeakGuide = true)
                pushEvent()
            }
        }
    }

    fun setWidgetCanEnterApp(): Boolean {
        return UserConfig.userDays >= 2 && LocalDataManager.getWidgetJumpToApp()
    }

    /**
     * 判断在 startHour 点到 endHour 点的时段内是否可以唤醒, 同一时段每天只唤醒一次
     */
    private fun canWake(startHour: Int, endHour: Int): Boolean {
        var canWake = false
        val lastWakeTime = LocalDataManager.getLastWakeWidgetTime()
        val lastWakeDay = DateTimeUtil.formatTime(lastWakeTime, DateTimeUtil.FormatTimeType.yyyyMMdd_zh)
        val today = DateTimeUtil.formatTime(System.currentTimeMillis(), DateTimeUtil.FormatTimeType.yyyyMMdd_zh)
        if (lastWakeDay.equals(today)) {//今天唤醒过
            if (!comparisonTime(startHour, endHour, LocalDataManager.getLastWakeWidgetTime())) {//上次唤醒不在该时段
                canWake = comparisonTime(startHour, endHour, System.currentTimeMillis())//可唤醒
            }
        } else {//今天还未唤醒
            canWake = comparisonTime(startHour, endHour, System.currentTimeMillis())
        }
        return canWake
    }

    // 判断时间戳是否在当天 的 小时内
    private fun comparisonTime(startHour: Int, endHour: Int, targetMillis: Long): Boolean {
        val calendarStart = Calendar.getInstance()
        calendarStart[Calendar.HOUR_OF_DAY] = startHour
        calendarStart[Calendar.MINUTE] = 0
        calendarStart[Calendar.SECOND] = 0
        val calendarEnd = Calendar.getInstance()
        calendarEnd[Calendar.HOUR_OF_DAY] = endHour
        calendarEnd[Calendar.MINUTE] = 59
        calendarEnd[Calendar.SECOND] = 0
        val calendar = Calendar.getInstance()
        calendar.time = Date(targetMillis)
        return calendar.after(calendarStart) && calendar.before(calendarEnd)
    }

    /**
     * 判断是否可以设置小组件
     */
    private fun canSetWidget(): Boolean {
        val widgetConfig = LocalDataManager.getInitWakeWidgetSdk()
        if (widgetConfig.isNotEmpty()) {
            val configs = widgetConfig.split(StringDecoder.decode(""))
            if (configs[0].toInt() == 1) {
                if (UserConfig.userDays < 2) {
                    return false
                }
            }
            return configs[1].toBoolean()
        }
        return false
    }

    private fun widgetStyleCanSet(context: Context): Boolean {
        WidgetUtils.changeWidgetPreviewStyle()
        var canWidget = false
        val designated = WidgetUtils.currentWidgetStyleIsSetting(context)
        if (designated) {
            for (i in 0 until 6) {
                WidgetUtils.changeWidgetPreviewStyle()
                if (!WidgetUtils.currentWidgetStyleIsSetting(context)) {
                    canWidget = true
                    break
                }
            }
        } else {
            canWidget = true
        }
        return canWidget

    }

    fun delayWakePage(scope: CoroutineScope, context: Context): Job {
        return scope.launch {
            delay(10000) // 10s 后再申请添加小组件
            setWidget(context)
        }
    }

    private fun pushEvent() {
        SensorHelper.trackApp(StringDecoder.decode(""),
            WidgetProviderUtil.getProviderStyle(WidgetUtils.currentWidgetStyleClazz.name), StringDecoder.decode(""))
    }

    private fun subscribeSetWidgetResult() {
        GameObserverManager.subscribe(object : GameObserver {
            override fun onChange(data: JSONObject) {
                val type = getType(data)
                if (type == GameObserverManager.getWidgetType()) {
                    GameObserverManager.unsubscribe(this)
                    val styleName = WidgetProviderUtil.getProviderStyle(WidgetUtils.currentWidgetStyleClazz.name)
                    val styleIsSetting = WidgetUtils.currentWidgetStyleIsSetting(GameApplication.application)
                    if (styleIsSetting) {
                        if (WidgetProviderUtil.isStyleTwo(WidgetUtils.currentWidgetStyleClazz.name)) {//设置了组件2
                            val componentsSwitch = LocalDataManager.componentsSwitch
                            if (componentsSwitch % 2 != 0) {//未打开  强制打开
                                LocalDataManager.componentsSwitch = 2
                                LocalDataManager.setWidget(System.currentTimeMillis())
                                WidgetUtils.updateWidget(GameApplication.application)
                            }
                        }
                        SensorHelper.trackApp(StringDecoder.decode(""), styleName, StringDecoder.decode(""))
                    } else {
                        SensorHelper.trackApp(StringDecoder.decode(""), styleName, StringDecoder.decode(""))
                    }
                }
            }
        })
    }
}
