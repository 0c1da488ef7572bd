/*
 * Keeps the app's persistent values in one private SharedPreferences file, with typed properties
 * and getter/setter pairs that each map to a fixed key. Every read goes to the preferences object,
 * and every write goes through edit, whose apply updates the in-memory values at once, so a read
 * right after a write sees the new value. Objects are stored as Gson JSON strings and rebuilt on
 * each read.
 */
package com.branevan.game.commongamenew.data

import android.content.Context
import android.content.SharedPreferences
import com.branevan.game.commongamenew.GameApplication
import com.branevan.game.commongamenew.drama.data.RecentDramaBean
import com.branevan.game.commongamenew.drama.data.WakePopWindowBean
import com.google.gson.Gson

object LocalDataManager {

    /** The app's stored values (UserConfig, HomeViewModel and TestDataUtil keep theirs here too). */
    internal val sp: SharedPreferences
        get() = GameApplication.application.getSharedPreferences("app_data", Context.MODE_PRIVATE)

    /**
     * Builds an editor, runs the block on it and applies it; apply writes to disk in the
     * background and reports no failure to the caller.
     */
    internal fun edit(block: SharedPreferences.Editor.() -> Unit) = sp.edit().apply(block).apply()

    var widgetPreviewStyle: Int
        get() = sp.getInt("widgetPreviewStyle", 0)
        set(value) = edit { putInt("widgetPreviewStyle", value) }

    // odd: the switch is off (first widget style), even: on
    var componentsSwitch: Int
        get() = sp.getInt("componentsSwitch", 1)
        set(value) = edit { putInt("componentsSwitch", value) }

    /**
     * getString returns the default when the key is absent, so these string properties read as
     * empty until they are set.
     */
    var widgetStyle: String
        get() = sp.getString("widgetStyle", "")!!
        set(value) = edit { putString("widgetStyle", value) }

    var nextWithDrawMoney: String
        get() = sp.getString("nextWithDrawMoney", "")!!
        set(value) = edit { putString("nextWithDrawMoney", value) }

    var notEnoughMoney: String
        get() = sp.getString("notEnoughMoney", "")!!
        set(value) = edit { putString("notEnoughMoney", value) }

    /**
     * Absent or empty stored JSON makes Gson return null, which falls back to an empty
     * RecentDramaBean; malformed JSON makes fromJson throw.
     */
    var dramaRecently: RecentDramaBean
        get() = Gson().fromJson(sp.getString("dramaRecently", ""), RecentDramaBean::class.java) ?: RecentDramaBean()
        set(value) = edit { putString("dramaRecently", Gson().toJson(value)) }

    fun setWidget(time: Long) = edit { putLong("widgetTime", time) }

    /**
     * Records the current time in epoch milliseconds; getLastWakeWidgetTime returns 0 until this
     * has run once.
     */
    fun setLastWakeWidgetTime() = edit { putLong("lastWakeWidgetTime", System.currentTimeMillis()) }

    fun getLastWakeWidgetTime(): Long = sp.getLong("lastWakeWidgetTime", 0L)

    fun setInitWakeWidgetSdk(config: String) = edit { putString("initWakeWidgetSdk", config) }

    fun getInitWakeWidgetSdk(): String = sp.getString("initWakeWidgetSdk", "")!!

    fun setWakePopWindowData(data: String) = edit { putString("wakePopWindowData", data) }

    /**
     * Unlike dramaRecently, this has no fallback: it returns null when nothing was stored.
     */
    fun getWakePopWindowData(): WakePopWindowBean? =
        Gson().fromJson(sp.getString("wakePopWindowData", ""), WakePopWindowBean::class.java)

    /**
     * The time is kept as a string, in whatever format the caller passes, and reads as empty until
     * set.
     */
    fun setLastWakePopWindowTime(value: String) = edit { putString("lastWakePopWindowTime", value) }

    fun getLastWakePopWindowTime(): String = sp.getString("lastWakePopWindowTime", "")!!

    fun setWidgetJumpToApp(can: Boolean) = edit { putBoolean("widgetJumpToApp", can) }

    fun getWidgetJumpToApp(): Boolean = sp.getBoolean("widgetJumpToApp", false)

    fun setNeedUploadFirstVideoEcpm(need: Boolean) = edit { putBoolean("needUploadFirstVideoEcpm", need) }

    fun setWallpaperBallDramaStyle(drama: Boolean) = edit { putBoolean("wallpaperBallDramaStyle", drama) }

    fun setNewUserStartTime(time: Long) = edit { putLong("newUserStartTime", time) }
}
