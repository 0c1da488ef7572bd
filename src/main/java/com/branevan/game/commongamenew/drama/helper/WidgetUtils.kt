/*
 * Decides which home-screen widget provider and layout to use, asks the launcher to pin it, checks
 * whether it was placed, and redraws placed widgets from locally stored drama, withdrawal and
 * red-packet data. AppConfig's red-packet mode and the optional weak-guide flag choose the
 * provider list, and LocalDataManager.widgetPreviewStyle indexes into it.
 * LocalDataManager.componentsSwitch, the home tab model and AppConfig's widget style choose the
 * layout. Each layout is filled with text, an optional Glide-loaded bitmap and a PendingIntent to
 * MainActivity before AppWidgetManager.updateAppWidget is called. Calling addWidget2Desktop sets
 * two flags that widgetExitSetEvent reads, reports on and then clears.
 */
package com.branevan.game.commongamenew.drama.helper

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.LogUtils
import com.branevan.game.base.observer.GameObserverManager
import com.branevan.game.base.util.LogUtil
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.activity.MainActivity
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.config.AppConfig
import com.branevan.game.commongamenew.drama.config.ShortcutConfig
import com.branevan.game.commongamenew.drama.config.UserConfig
import com.branevan.game.commongamenew.drama.data.HomeTabModel
import com.branevan.game.commongamenew.drama.data.WithdrawItem
import com.branevan.game.commongamenew.drama.model.HomeViewModel
import com.branevan.game.commongamenew.drama.widget.BaseWidgetProvider
import com.branevan.game.commongamenew.drama.widget.CommonWidgetProviderFive
import com.branevan.game.commongamenew.drama.widget.CommonWidgetProviderFour
import com.branevan.game.commongamenew.drama.widget.CommonWidgetProviderSix
import com.branevan.game.commongamenew.drama.widget.CommonWidgetProviderThree
import com.branevan.game.commongamenew.drama.widget.DramaWidgetProvider
import com.branevan.game.commongamenew.drama.widget.DramaWidgetProviderTwo
import com.branevan.game.commongamenew.drama.widget.RedPacketWidgetProvider
import com.branevan.game.commongamenew.drama.widget.RedPacketWidgetProviderTwo
import com.branevan.game.commongamenew.drama.widget.WidgetProviderUtil
import com.branevan.game.utils.util.DisplayUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.blankj.utilcode.util.RomUtils
import unnamed.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A singleton, so its flags and the LocalDataManager values it writes are shared by every caller
 * in the process.
 */
object WidgetUtils {

    private var isShowShortcut: Boolean = false

    private val TAG = StringDecoder.decode("")

    /**
     * Set by addWidget2Desktop once a pin attempt gets past its early checks, and cleared by
     * widgetExitSetEvent; it is not cleared when the attempt then fails.
     */
    private var mSetWidget: Boolean = false
    /**
     * Holds the pIsExitSet value of the latest pin attempt; widgetExitSetEvent reports only when
     * this and mSetWidget are both true.
     */
    private var mExitSet: Boolean = false
    private val tag = StringDecoder.decode("")

    /**
     * 判断来源是不是快捷功能小部件
     */
    fun isSrtByCliWidget(intent: Intent?): Boolean {
        // Yields false when the intent is null or lacks the boolean extra.
        return intent?.getBooleanExtra(StringDecoder.decode(""), false) ?: false
    }

    /**
     * 添加小部件到桌面
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun addWidget2Desktop(pCx: Context?, pIsExitSet: Boolean = false, pWeakGuide: Boolean = false): Boolean {
        // A null context never counts as an attempt, so the tracking flags below stay untouched.
        if (pCx == null) {
            return false
        }

        // Without the weak guide, a channel value below 200 ends the attempt before any flag is
        // set; for example, a channel of 150 returns false at once.
        if (!pWeakGuide && CommonConfig.getActivityChannel().toInt() < 200) {
            return false
        }

        // The flags are set before the outcome is known, so widgetExitSetEvent also runs for
        // attempts that fail further down.
        mSetWidget = true
        mExitSet = pIsExitSet

        // On this ROM the request is delegated to VivoWidgetHelper, and in the weak-guide case the
        // event is tracked whether or not that call succeeds.
        if (RomUtils.isVivo()) {
            val instance = AppWidgetManager.getInstance(pCx)
            val success = VivoWidgetHelper.addWidget(pCx, instance, pWeakGuide)
            if (pWeakGuide) {
                SensorHelper.trackApp(StringDecoder.decode(""), content = StringDecoder.decode(""))
            }
            if (!success) {
                return false
            }
        } else {
            //获取当前应用的AppWidgetManager对象
            val instance = AppWidgetManager.getInstance(pCx)

            //检测当前的launcher是否支持添加快捷控件
            if (instance != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && instance.isRequestPinAppWidgetSupported) {
                // The launcher needs a non-null extras bundle for requestPinAppWidget, even an
                // empty one.
                val successCallback = Bundle()

                //申请添加的AppWidget
                val componentName = ComponentName(pCx, getWidgetProvider(pWeakGuide))
                // This activity intent becomes the pin success callback, used only in the
                // weak-guide case below.
                val intent = Intent(pCx, MainActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                // Both PushAutoTrackHelper calls take the same context, request code, intent and
                // flags as the getActivity call between them; change all three together.
                PushAutoTrackHelper.hookIntentGetActivity(pCx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                val pendingIntent = PendingIntent.getActivity(pCx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, pCx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                LogUtils.d(tag, StringDecoder.decode(""))
                try {
                    // The callback intent is attached only when the weak guide is on and
                    // WakeWidgetHelper.setWidgetCanEnterApp() agrees; otherwise pinning proceeds
                    // with no callback.
                    if (pWeakGuide && WakeWidgetHelper.setWidgetCanEnterApp()) {
                        instance.requestPinAppWidget(componentName, successCallback, pendingIntent)
                    } else {
                        instance.requestPinAppWidget(componentName, successCallback, null)
                    }
                    // Reached once the request is handed to the launcher, so true later on means
                    // the request was issued, not that the user accepted it.
                    SensorHelper.trackApp(StringDecoder.decode(""), content = StringDecoder.decode(""))
                } catch (e: Exception) {
                    LogUtils.d(tag, StringDecoder.decode(""))
                    // Any exception from the pin request is logged and reported as failure.
                    return false
                }
            } else {
                // Covers devices below API 26 and launchers that cannot pin widgets.
                LogUtils.d(tag, StringDecoder.decode(""))
                return false
            }
        }
        return true
    }

    /**
     * Returns two providers, red-packet or drama according to AppConfig.isRedPacketModel(). With
     * pWeakGuide it appends the four common styles, for six entries whose order fixes the meaning
     * of widgetPreviewStyle indices 0 to 5.
     */
    private fun getWidgetProviderArr(pWeakGuide: Boolean): MutableList<Class<out BaseWidgetProvider>> {
        val result = if (AppConfig.isRedPacketModel()) {
            mutableListOf(RedPacketWidgetProvider::class.java, RedPacketWidgetProviderTwo::class.java)
        } else {
            mutableListOf(DramaWidgetProvider::class.java, DramaWidgetProviderTwo::class.java)
        }
        if (pWeakGuide) {
            result.add(CommonWidgetProviderThree::class.java)
            result.add(CommonWidgetProviderFour::class.java)
            result.add(CommonWidgetProviderFive::class.java)
            result.add(CommonWidgetProviderSix::class.java)
        }
        return result
    }

    /**
     * Index 0 to 5 into the six-entry list; the value must stay in that range, which
     * changeWidgetPreviewStyle keeps when it is the only writer.
     */
    val currentWidgetStyleClazz: Class<out BaseWidgetProvider> get() {
        val widgetProviderArr = getWidgetProviderArr(true)
        return widgetProviderArr[LocalDataManager.widgetPreviewStyle]
    }

    /**
     * Reports whether either of the two base providers has at least one placed instance, stopping
     * at the first one found. Common-style providers three to six are not checked here.
     */
    fun isWidgetSettingSucceed(pCx: Context?): Boolean {
        if (pCx == null) {
            return false
        }
        var result = false
        // Below API 26 result stays false, so only the ROM shortcut fallback can return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //获取当前应用的AppWidgetManager对象
            val instance = AppWidgetManager.getInstance(pCx.applicationContext)
            for (clz in getWidgetProviderArr(false)) {
                if (result) break
                val componentName = ComponentName(pCx, clz)
                // Placed instances are only looked up on launchers that support pinning; elsewhere
                // that provider counts as not placed.
                if (instance != null && instance.isRequestPinAppWidgetSupported) {
                    //检测当前的launcher是否支持添加快捷控件
                    val appWidgetIds = instance.getAppWidgetIds(componentName)
                    result = appWidgetIds != null && appWidgetIds.isNotEmpty()
                }
            }
        }
        // On that ROM a missing widget can still count as success if the primary shortcut was
        // added through ShortcutUtil.
        return if (RomUtils.isVivo() && !result) {
            ShortcutUtil.isAddShortCut(pCx, ShortcutConfig.shortcutPrimaryKey())
        } else {
            result
        }
    }

    fun postWidgetSetResult() {
        // Notifies observers registered for the widget type, with null data.
        GameObserverManager.notified(GameObserverManager.getWidgetType(), null)
    }

    /**
     * Redraws every placed instance of all six providers. Each call passes a non-null pOpenFrom,
     * so the online-earning layout recalculates its withdrawal texts.
     */
    fun updateWidget(pCx: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(pCx)
        for (clz in getWidgetProviderArr(true)) {
            val componentName = ComponentName(pCx, clz)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            for (appWidgetId in appWidgetIds) {
                updateAppWidget(pCx, appWidgetManager, appWidgetId, StringDecoder.decode(""))
            }
        }
    }

    fun updateWidgetAndGetStyle(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, pOpenFrom: String? = null) {
        // updateAppWidget runs inside the callback given to AppConfig.getWidgetStyle, so nothing
        // is redrawn until that callback is invoked.
        AppConfig.getWidgetStyle {
            updateAppWidget(context, appWidgetManager, appWidgetId, pOpenFrom)
        }
    }

    /**
     * @param pOpenFrom 不为空时刷新提现文案
     */
    internal fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, pOpenFrom: String? = null
    ) {
        // When an Activity is passed as the context, skip drawing for one that is finishing or
        // destroyed; widget providers pass a non-Activity context and always continue.
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        val dramaBean = LocalDataManager.dramaRecently

        // A non-null style from AppConfig forces the custom image layout for every widget id,
        // whatever its provider.
        val widgetStyle = AppConfig.getNotifiedOrWidgetStyle(false)

        val appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
        // Falls back to a blank class name when the id has no provider info, so the request-code
        // and style lookups get a string rather than null.
        val className = appWidgetInfo?.provider?.className ?: ""

        val remoteViews: RemoteViews

        // Apart from the common-style providers, the layout depends on global state rather than on
        // which provider owns the id, so both base providers can show the same layout.
        if (widgetStyle != null || WidgetProviderUtil.isCommonWidgetStyle(className)) {
            remoteViews = RemoteViews(context.packageName, R.layout.layout_custom_img_widget)
        } else {
            if (HomeViewModel.getHomeTabModel() == HomeTabModel.ONLY_RED_PACKET_GROUP
                    || HomeViewModel.getHomeTabModel() == HomeTabModel.FIRST_RED_PACKET_GROUP) {
                // An odd componentsSwitch picks the first layout and an even one the second; the
                // check is != 0, so negative odd values such as -3 also count as odd.
                if (LocalDataManager.componentsSwitch % 2 != 0) {
                    remoteViews = RemoteViews(context.packageName, R.layout.layout_red_packet_widget)
                } else {
                    remoteViews = RemoteViews(context.packageName, R.layout.layout_red_packet_two_widget)
                }
            } else {
                if (LocalDataManager.componentsSwitch % 2 != 0) {
                    // The stored widgetStyle is rewritten on each drama-mode redraw; the
                    // online-earning and second red-packet intents later read it back as an extra.
                    LocalDataManager.widgetStyle = StringDecoder.decode("")
                    remoteViews = RemoteViews(context.packageName, R.layout.layout_drama_components)
                } else {
                    LocalDataManager.widgetStyle = StringDecoder.decode("")
                    remoteViews = RemoteViews(context.packageName, R.layout.layout_online_earning)
                }
            }
        }



        // Dispatches on the layout id chosen above; each branch builds its own MainActivity intent
        // and ends in updateAppWidget.
        when (remoteViews.layoutId) {
            R.layout.layout_drama_components -> {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                intent.putExtra(StringDecoder.decode(""), dramaBean)
                // Without a cover image the widget is drawn at once with text only and no bitmap.
                if (dramaBean.coverImage.isNullOrEmpty()) {
                    remoteViews.setTextViewText(R.id.content, StringDecoder.decode(""))

                    // getRequestCode keeps one PendingIntent per provider class;
                    // FLAG_CANCEL_CURRENT replaces the earlier one, so the latest extras are
                    // delivered.
                    val requestCode = WidgetProviderUtil.getRequestCode(className)
                    PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    remoteViews.setOnClickPendingIntent(R.id.continue_look_drama, pendingIntent)
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                } else {
                    // The image path draws nothing until Glide delivers a bitmap sized 57 by 84
                    // dp; if no bitmap arrives, this call leaves the widget unchanged.
                    Glide.with(context)
                            .asBitmap()
                            .load(dramaBean.coverImage)
                            .override(DisplayUtil.dp2px(context, 57), DisplayUtil.dp2px(context, 84))
                            .into(object : SimpleTarget<Bitmap>() {
                                // remoteViews, intent and className are captured here, so title,
                                // count and click target are applied together with the bitmap.
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    LogUtil.logI(StringDecoder.decode(""), StringDecoder.decode("") + resource.byteCount)
                                    remoteViews.setImageViewBitmap(R.id.img, resource)
                                    remoteViews.setTextViewText(R.id.title, dramaBean.title)
                                    // The shown count is half the total, rounded down, or 10 when
                                    // the total is zero or less; for example, a total of 31 gives
                                    // 15.
                                    var have = 10
                                    if (dramaBean.total > 0) {
                                        have = dramaBean.total / 2
                                    }
                                    remoteViews.setTextViewText(R.id.content, StringDecoder.decode("") + have + "")

                                    val requestCode = WidgetProviderUtil.getRequestCode(className)
                                    PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                                    val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                                    PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                                    remoteViews.setOnClickPendingIntent(R.id.continue_look_drama, pendingIntent)
                                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                                }
                            })
                }
            }
            // Text is first taken from values stored by an earlier refresh, so the widget shows
            // something without recalculating.
            R.layout.layout_online_earning -> {
                //绑定和设置点击事件
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                intent.action = StringDecoder.decode("")
                intent.putExtra(StringDecoder.decode(""), LocalDataManager.widgetStyle)
                remoteViews.setTextViewText(R.id.title, StringDecoder.decode("") + LocalDataManager.nextWithDrawMoney + StringDecoder.decode(""))
                remoteViews.setTextViewText(R.id.content, StringDecoder.decode("") + LocalDataManager.notEnoughMoney + StringDecoder.decode(""))
                remoteViews.setTextViewText(R.id.btn_text, StringDecoder.decode(""))
                // Only callers that pass pOpenFrom recalculate; setWithText and setTitleText
                // overwrite the texts just set and save the new values for later plain refreshes.
                if (pOpenFrom != null) {
                    setWithText(remoteViews)
                    setTitleText(remoteViews)
                }
                // Unlike the other branches this one uses the fixed request code 1, so all
                // online-earning widgets share one PendingIntent slot.
                PushAutoTrackHelper.hookIntentGetActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                remoteViews.setOnClickPendingIntent(R.id.continue_look_drama, pendingIntent)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
            R.layout.layout_red_packet_widget -> {
                setRedPacketWidget(context = context, appWidgetManager = appWidgetManager, appWidgetId = appWidgetId, className = className, remoteViews = remoteViews)
            }
            R.layout.layout_red_packet_two_widget -> {
                setRedPacketTwoWidget(context = context, appWidgetManager = appWidgetManager, appWidgetId = appWidgetId, className = className, remoteViews = remoteViews)
            }
            // Covers both the common-style providers and any widget drawn while AppConfig returns
            // a style.
            R.layout.layout_custom_img_widget -> {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                // The provider's style from WidgetProviderUtil goes into the intent, so
                // MainActivity can tell which widget was tapped.
                intent.putExtra(StringDecoder.decode(""), WidgetProviderUtil.getProviderStyle(className))
                // With no remote style, the provider class picks a bundled preview image, which is
                // drawn at once without Glide.
                if (widgetStyle == null) {
                    remoteViews.setImageViewResource(R.id.iv_img, WidgetProviderUtil.getCommonWidgetStylePreviewImg(className))

                    val requestCode = WidgetProviderUtil.getRequestCode(className)
                    PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    remoteViews.setOnClickPendingIntent(R.id.iv_img, pendingIntent)
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                } else {
                    // The jump target extra is added only when the style supplies one.
                    if (widgetStyle.getJumpPlaylet() != null) {
                        intent.putExtra(StringDecoder.decode(""), widgetStyle.getJumpPlaylet())
                    }
                    val imgCover: String
                    // The second icon, and the action set with it, is used only when
                    // componentsSwitch is even and the style allows changing; otherwise the first
                    // icon is shown.
                    if (LocalDataManager.componentsSwitch % 2 != 0 || !widgetStyle.canChange()) {
                        imgCover = "${widgetStyle.getLargeSizeStyleOneIcon()}"
                    } else {
                        imgCover = "${widgetStyle.getLargeSizeStyleTwoIcon()}"
                        intent.action = StringDecoder.decode("")
                    }
                    Glide.with(context)
                            .asBitmap()
                            .load(imgCover)
                            .override(DisplayUtil.dp2px(context, 57), DisplayUtil.dp2px(context, 84))
                            .into(object : SimpleTarget<Bitmap>() {
                                // The image and its click target are set only when the bitmap
                                // arrives, as in the drama branch.
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    remoteViews.setImageViewBitmap(R.id.iv_img, resource)
                                    val requestCode = WidgetProviderUtil.getRequestCode(className)
                                    PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                                    val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                                    PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                                    remoteViews.setOnClickPendingIntent(R.id.iv_img, pendingIntent)
                                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                                }
                            })
                }

            }
        }

    }

    /**
     * Draws the first red-packet layout: money text, two fixed labels, and a click target on the
     * receive area.
     */
    private fun setRedPacketWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, className: String, remoteViews: RemoteViews) {
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }

        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))

        // As elsewhere, the request code comes from the provider class so each provider keeps its
        // own PendingIntent.
        val requestCode = WidgetProviderUtil.getRequestCode(className)
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // The amount from UserConfig.getRedPacketMoney() is appended to a decoded prefix and
        // suffix.
        val spannableStringBuilder = SpannableStringBuilder(StringDecoder.decode("") + UserConfig.getRedPacketMoney() + "")
        // Text from index 4 to the end is coloured red; setSpan needs the built text to be at
        // least 4 characters long.
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.RED), 4, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        remoteViews.setTextViewText(R.id.tv_money, spannableStringBuilder)
        remoteViews.setTextViewText(R.id.tv_tixian, StringDecoder.decode(""))
        remoteViews.setTextViewText(R.id.tv_receive, StringDecoder.decode(""))
        remoteViews.setOnClickPendingIntent(R.id.ll_receive, pendingIntent)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * Draws the second red-packet layout with fixed title and content texts and a click target on
     * the open button.
     */
    private fun setRedPacketTwoWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, className: String, remoteViews: RemoteViews) {
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }

        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        // This intent carries an action and the stored widgetStyle, which setRedPacketWidget's
        // intent does not.
        intent.action = StringDecoder.decode("")
        intent.putExtra(StringDecoder.decode(""), LocalDataManager.widgetStyle)

        val requestCode = WidgetProviderUtil.getRequestCode(className)
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        remoteViews.setTextViewText(R.id.notification_title, StringDecoder.decode(""))
        remoteViews.setTextViewText(R.id.notification_content, StringDecoder.decode(""))
        remoteViews.setOnClickPendingIntent(R.id.iv_open, pendingIntent)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * Shows the amount of the next pending withdrawal tier and stores it as nextWithDrawMoney for
     * later refreshes; with no pending tier the title is left unchanged.
     */
    private fun setTitleText(remoteViews: RemoteViews) {
        val withdrawItem = getNextWithDrawItem()
        if (withdrawItem != null) {
            remoteViews.setTextViewText(
                    R.id.title,
                    StringDecoder.decode("") + withdrawItem.amount + StringDecoder.decode("")
            )

            LocalDataManager.nextWithDrawMoney = withdrawItem.amount
        }
    }

    /**
     * Picks one of five content and button texts for the next pending tier; with no pending tier
     * nothing is changed.
     */
    private fun setWithText(remoteViews: RemoteViews) {
        val withdrawItem = getNextWithDrawItem()
        if (withdrawItem != null) {
            // Shortfall case: the missing points are converted with getExchangeRate and formatted
            // to 2 decimals. For example, 3000 points needed with 1800 remaining gives 1200 points
            // before conversion.
            if (UserConfig.getMoneyRemain() < withdrawItem.point) {
                remoteViews.setTextViewText(
                        R.id.content,
                        StringDecoder.decode("") + MathHelper.numberFormat(
                                (withdrawItem.point - UserConfig.getMoneyRemain()) / UserConfig.getExchangeRate(),
                                2
                        ) + StringDecoder.decode("")
                )
                // The same shortfall is stored so a later refresh without pOpenFrom shows it from
                // LocalDataManager.
                LocalDataManager.notEnoughMoney = MathHelper.numberFormat(
                        (withdrawItem.point - UserConfig.getMoneyRemain()) / UserConfig.getExchangeRate(),
                        2
                )
                remoteViews.setTextViewText(
                        R.id.btn_text,
                        StringDecoder.decode("")
                )
            } else {
                // When the balance is enough, the new-user flag is checked first and overrides the
                // tier type and level checks below.
                if (UserConfig.getNewUserWithdraw()) {
                    remoteViews.setTextViewText(
                            R.id.content,
                            StringDecoder.decode("")
                    )
                    remoteViews.setTextViewText(
                            R.id.btn_text,
                            StringDecoder.decode("")
                    )
                } else {
                    // Tiers of type 3 skip the level check altogether.
                    if (withdrawItem.type == 3) {
                        remoteViews.setTextViewText(
                                R.id.content,
                                StringDecoder.decode("")
                        )
                        remoteViews.setTextViewText(
                                R.id.btn_text,
                                StringDecoder.decode("")
                        )
                    } else {
                        // Shows the level gap; for example, a tier at level 5 and a user at level
                        // 2 shows 3.
                        if (UserConfig.getLevel() < withdrawItem.level) {
                            remoteViews.setTextViewText(
                                    R.id.content,
                                    StringDecoder.decode("") + (withdrawItem.level - UserConfig.getLevel()) + StringDecoder.decode("")
                            )
                            remoteViews.setTextViewText(
                                    R.id.btn_text,
                                    StringDecoder.decode("")
                            )
                        } else {
                            remoteViews.setTextViewText(
                                    R.id.content,
                                    StringDecoder.decode("")
                            )
                            remoteViews.setTextViewText(
                                    R.id.btn_text,
                                    StringDecoder.decode("")
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first tier in list order whose state is 0, or null when the list is empty or no
     * tier has that state.
     */
    fun getNextWithDrawItem(): WithdrawItem? {
        val withdrawList = UserConfig.getWithdrawList()
        for (i in withdrawList.indices) {
            val withdrawItem = withdrawList[i]
            if (withdrawItem.state == 0) {
                return withdrawItem
            }
        }
        return null
    }


    fun widgetExitSetEvent(context: Context) {
        // On that ROM nothing is reported, but the flags are still cleared below.
        if (!RomUtils.isVivo()) {
            // Reports only after an attempt started with pIsExitSet, tracking success or failure
            // according to isWidgetSettingSucceed.
            if (mSetWidget && mExitSet) {
                if (!isWidgetSettingSucceed(context)) {
                    SensorHelper.trackApp(StringDecoder.decode(""), content = StringDecoder.decode(""))
                } else {
                    SensorHelper.trackApp(StringDecoder.decode(""), content = StringDecoder.decode(""))
                }
            }
        }
        // Clearing both flags here means each pin attempt is reported at most once.
        mSetWidget = false
        mExitSet = false
    }

    fun changeWidgetPreviewStyle() {
        // Moves the preview style forward through 0 to 5 and wraps back to 0; any value outside 0
        // to 4, including 5, resets it to 0.
        when (LocalDataManager.widgetPreviewStyle) {
            0 -> {
                LocalDataManager.widgetPreviewStyle = 1
            }
            1 -> {
                LocalDataManager.widgetPreviewStyle = 2
            }
            2 -> {
                LocalDataManager.widgetPreviewStyle = 3
            }
            3 -> {
                LocalDataManager.widgetPreviewStyle = 4
            }
            4 -> {
                LocalDataManager.widgetPreviewStyle = 5
            }
            else -> {
                LocalDataManager.widgetPreviewStyle = 0
            }
        }
    }

    /**
     * Reports whether the provider chosen by widgetPreviewStyle has a placed instance; it returns
     * false below API 26 or when the launcher cannot pin.
     */
    fun currentWidgetStyleIsSetting(pCx: Context): Boolean {
        val widgetProviderArr = getWidgetProviderArr(true)
        // The six-entry list is used, so the index must be 0 to 5.
        val componentName = ComponentName(pCx, widgetProviderArr[LocalDataManager.widgetPreviewStyle])
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //获取当前应用的AppWidgetManager对象
            val instance = AppWidgetManager.getInstance(pCx.applicationContext)
            if (instance != null && instance.isRequestPinAppWidgetSupported) {
                //检测当前的launcher是否支持添加快捷控件
                val appWidgetIds = instance.getAppWidgetIds(componentName)
                return appWidgetIds != null && appWidgetIds.isNotEmpty()
            }
        }
        return false
    }

    /**
     * With pWeakGuide this picks the provider chosen by widgetPreviewStyle; without it, index 0
     * always, which is the first red-packet or drama provider.
     */
    fun getWidgetProvider(pWeakGuide: Boolean = false): Class<*> {
        val widgetProviderArr = getWidgetProviderArr(pWeakGuide)
        return if (pWeakGuide) {
            widgetProviderArr[LocalDataManager.widgetPreviewStyle]
        } else {
            widgetProviderArr[0]
        }
    }

}
