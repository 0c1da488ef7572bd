/*
 * Stores and reads the integer under "testEcpm" in the shared app preferences, which is 0 when it
 * has never been written.
 */
package com.branevan.game.business.util

import com.branevan.game.commongamenew.data.LocalDataManager

/** An ecpm kept for debug builds, so that their runs repeat one value. */
object TestDataUtil {

    fun getEcpm(): Int = LocalDataManager.sp.getInt("testEcpm", 0)

    fun writeEcpm(ecpm: Int) = LocalDataManager.edit { putInt("testEcpm", ecpm) }
}
