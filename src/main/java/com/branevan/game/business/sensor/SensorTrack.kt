/*
 * Sends the new-user funnel event to analytics, with the step as its only property.
 */
package com.branevan.game.business.sensor

import com.branevan.game.business.util.SensorDataUtil
import org.json.JSONObject

object SensorTrack {

    /** A step of the new user's funnel. */
    fun sensorNewOneFunnel(step: String) {
        SensorDataUtil.trackEvent("NewOneFunnel", JSONObject().put("step", step))
    }
}
