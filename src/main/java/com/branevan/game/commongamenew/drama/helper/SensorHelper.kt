package com.branevan.game.commongamenew.drama.helper

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object SensorHelper {

    fun trackPageClick(page: String, element: String) {
        track("PageClick", JSONObject().put("page", page).put("element", element))
    }

    fun trackPageShow(page: String) {
        track("PageShow", JSONObject().put("page", page))
    }

    fun trackPush(name: String, time: String) {
        track(name, JSONObject().put("time", time))
    }

    fun trackApp(name: String, style: String = "", content: String = "") {
        track(name, JSONObject().put("style", style).put("content", content))
    }

    private fun track(name: String, props: JSONObject) {
        SensorsDataAPI.sharedInstance().track(name, props)
    }
}
