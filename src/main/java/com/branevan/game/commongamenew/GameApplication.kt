/*
 * Publishes the running Application in a static field for code without a Context, then starts
 * analytics against the server URL taken from the manifest.
 */
package com.branevan.game.commongamenew

import android.app.Application

import com.branevan.game.business.config.CommonConfig
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

class GameApplication : Application() {

    companion object {
        lateinit var application: GameApplication
    }

    override fun onCreate() {
        // Set before anything else, since CommonConfig and the preference helpers read application
        // and would fail on an uninitialized lateinit.
        application = this
        super.onCreate()
        SensorsDataAPI.startWithConfigOptions(this, SAConfigOptions("${CommonConfig.getServerUrl()}/sa"))
    }
}
