/*
 * Turns page clicks, page shows, push timing and general app events into JSON properties and sends
 * them through SensorDataUtil.
 */
package com.branevan.game.commongamenew.drama.helper

import com.branevan.game.business.util.SensorDataUtil
import org.json.JSONObject

object SensorHelper {

    fun trackPageClick(page: String, element: String) {
        SensorDataUtil.trackEvent("PageClick", JSONObject().put("page", page).put("element", element))
    }

    fun trackPageShow(page: String) {
        SensorDataUtil.trackEvent("PageShow", JSONObject().put("page", page))
    }

    fun trackPush(name: String, time: String) {
        // The caller chooses the event name; only the time is attached.
        SensorDataUtil.trackEvent(name, JSONObject().put("time", time))
    }

    /**
     * The empty defaults still add the style and content keys, so every such event carries both
     * properties.
     */
    fun trackApp(name: String, style: String = "", content: String = "") {
        SensorDataUtil.trackEvent(name, JSONObject().put("style", style).put("content", content))
    }
}
