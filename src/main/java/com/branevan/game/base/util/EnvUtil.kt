/*
 * Tells whether the installed app is debuggable, from GameApplication's ApplicationInfo flags, so
 * it needs GameApplication.onCreate to have run.
 */
package com.branevan.game.base.util

import android.content.pm.ApplicationInfo
import com.branevan.game.commongamenew.GameApplication

object EnvUtil {

    fun isDebug(): Boolean =
        GameApplication.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
