/*
 * Reads app settings by key from the application meta-data declared in the manifest.
 */
package com.branevan.game.business.config

import android.content.pm.PackageManager
import com.branevan.game.commongamenew.GameApplication

object CommonConfig {

    private fun setting(name: String): String {
        val ctx = GameApplication.application
        val metaData = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA).metaData
        // Missing meta-data or a missing key gives an empty string, and numbers or booleans come
        // back in their toString form.
        return metaData?.get(name)?.toString() ?: ""
    }

    fun getActivityChannel(): String = setting("ACTIVITY_CHANNEL")

    fun getServerUrl(): String = setting("SERVER_URL")
}
