package com.branevan.game.business.sensor

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object SensorTrack {

    /** A step of the new user's funnel. */
    fun sensorNewOneFunnel(step: String) {
        SensorsDataAPI.sharedInstance().track("NewOneFunnel", JSONObject().put("step", step))
    }
}
