/*
 * Reads and writes the user's profile and server-given values in the shared LocalDataManager
 * preferences, decoding the JSON entries with Gson. It also records the first-start time and
 * counts local days of use from it, and the new-user checks build on that count.
 */
package com.branevan.game.commongamenew.drama.config

import com.branevan.game.commongamenew.data.LocalDataManager.edit
import com.branevan.game.commongamenew.data.LocalDataManager.sp
import com.branevan.game.commongamenew.drama.data.HomeDataBean
import com.branevan.game.commongamenew.drama.data.ParamConfig
import com.branevan.game.commongamenew.drama.data.WithdrawItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.TimeZone

/** The user's values; those the server gave (money, level, withdraw list, params, VIP) are read from the preferences. */
object UserConfig {

    var avatar: String
        get() = sp.getString("avatar", "")!!
        set(value) = edit { putString("avatar", value) }

    var nickname: String
        get() = sp.getString("nickname", "")!!
        set(value) = edit { putString("nickname", value) }

    var wechatBind: Boolean
        get() = sp.getBoolean("wechatBind", false)
        set(value) = edit { putBoolean("wechatBind", value) }

    /**
     * Null is stored as an empty string, which Gson reads back as null, and hasVipWelfare relies
     * on that.
     */
    var vipRecord: HomeDataBean.VipRecord?
        get() = Gson().fromJson(sp.getString("vipRecord", ""), HomeDataBean.VipRecord::class.java)
        set(value) = edit { putString("vipRecord", if (value == null) "" else Gson().toJson(value)) }

    var vipStartTime: Long
        get() = sp.getLong("vipStartTime", 0L)
        set(value) = edit { putLong("vipStartTime", value) }

    /**
     * Null until a map has been stored under paramConfigMap.
     */
    val paramConfigMap: Map<String, ParamConfig>?
        get() = Gson().fromJson(sp.getString("paramConfigMap", ""), object : TypeToken<Map<String, ParamConfig>>() {}.type)

    /** Day of use, 1 on the day of the first start. */
    val userDays: Int
        get() {
            // The first read ever stores the current time as the first start, so this getter can
            // write.
            var first = sp.getLong("firstStartTime", 0L)
            if (first == 0L) {
                first = System.currentTimeMillis()
                edit { putLong("firstStartTime", first) }
            }
            // Counts local calendar days, not 24-hour spans: a first start at 23:00 and a read at
            // 01:00 the next day gives 1 - 0 + 1 = 2.
            return (dayNumber(System.currentTimeMillis()) - dayNumber(first)).toInt() + 1
        }

    /**
     * Adds the zone offset at that instant, daylight saving included, before dividing by the
     * milliseconds in a day, so the result is a local day number.
     */
    private fun dayNumber(time: Long) = (time + TimeZone.getDefault().getOffset(time)) / 86_400_000L

    fun todayIsNotNewUser(): Boolean = userDays > 1

    /**
     * The exact complement of todayIsNotNewUser; both read userDays and so may set the first-start
     * time.
     */
    fun isNewUser(): Boolean = userDays <= 1

    fun hasVipWelfare(): Boolean = vipRecord != null

    fun setVipCompAdConfigList(list: List<Any>?) = edit { putString("vipCompAdConfigList", Gson().toJson(list)) }

    fun getRedPacketMoney(): String = sp.getString("redPacketMoney", "0")!!

    fun getMoneyRemain(): Double = sp.getString("moneyRemain", null)?.toDouble() ?: 0.0

    /**
     * An absent rate gives 1.0.
     */
    fun getExchangeRate(): Double = sp.getString("exchangeRate", null)?.toDouble() ?: 1.0

    fun getNewUserWithdraw(): Boolean = sp.getBoolean("newUserWithdraw", false)

    fun getLevel(): Int = sp.getInt("level", 0)

    /**
     * Absent or empty stored JSON gives an empty list.
     */
    fun getWithdrawList(): List<WithdrawItem> =
        Gson().fromJson(sp.getString("withdrawList", ""), object : TypeToken<List<WithdrawItem>>() {}.type) ?: emptyList()
}
