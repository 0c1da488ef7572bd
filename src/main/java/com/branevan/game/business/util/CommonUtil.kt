/*
 * Derives two independent groupings from one non-negative hash: the low three bits choose one of
 * eight groups, and the next bit chooses A or B.
 */
package com.branevan.game.business.util

import android.content.Context
import android.provider.Settings

/** Test groups, stable per device: taken from its ANDROID_ID. */
object CommonUtil {

    /**
     * Clearing the sign bit keeps the divisions and remainders non-negative; for example, hash 21
     * gives group 21 % 8 + 1 = 6, and 21 / 8 = 2 is even, so the user is in group A.
     */
    private fun idHash(ctx: Context): Int =
        (Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: "").hashCode() and Int.MAX_VALUE

    /** "A" or "B". */
    fun getABUserType(ctx: Context): String = if (idHash(ctx) / 8 % 2 == 0) "A" else "B"

    /** 1..8. */
    fun getEightUserType(ctx: Context): Int = idHash(ctx) % 8 + 1
}
