/*
 * Sends a named event with its JSON properties through the shared SensorsDataAPI instance; the
 * app's tracking helpers all end here.
 */
package com.branevan.game.business.util

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object SensorDataUtil {

    fun trackEvent(name: String, props: JSONObject) {
        SensorsDataAPI.sharedInstance().track(name, props)
    }
}
