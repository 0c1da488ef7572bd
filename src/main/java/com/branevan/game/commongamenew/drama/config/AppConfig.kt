/*
 * Fetches the widget and notification style settings from the server, caches them in memory, and
 * answers style and home-tab questions from that cache. getNotifiedOrWidgetStyle returns null
 * until a getWidgetStyle reply has succeeded, and the cache lasts only as long as the process.
 */
package com.branevan.game.commongamenew.drama.config

import com.branevan.game.commongamenew.drama.data.HomeTabModel
import com.branevan.game.commongamenew.drama.data.WidgetStyleBean
import com.branevan.game.commongamenew.drama.model.HomeViewModel
import com.branevan.game.data.callback.DataCallback
import com.branevan.game.data.net.RequestNetData
import com.google.gson.Gson
import org.json.JSONObject

object AppConfig {

    /** The reply body: {"widgetStyle": {...}, "notifiedStyle": {...}}. */
    private class Styles(val widgetStyle: WidgetStyleBean? = null, val notifiedStyle: WidgetStyleBean? = null)

    /**
     * Null before the first successful reply; a later failed reply leaves the previous value in
     * place.
     */
    private var styles: Styles? = null

    fun getWidgetStyle(callback: () -> Unit) {
        RequestNetData.postRequest(JSONObject().put("request", "widgetStyle"), object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                val body = jsonObject.optString(RequestNetData.BODY)
                // Only a 2xx status with a non-blank body replaces the cache; any other reply
                // keeps the old styles.
                if (jsonObject.optInt(RequestNetData.STATUS) in 200..299 && body.isNotBlank()) {
                    styles = Gson().fromJson(body, Styles::class.java)
                }
                // Runs after every reply, success or not, so it does not signal fresh styles.
                callback()
            }
        })
    }

    fun getNotifiedOrWidgetStyle(isNotified: Boolean): WidgetStyleBean? =
        if (isNotified) styles?.notifiedStyle else styles?.widgetStyle

    /**
     * True for both red-packet groups; only DRAMA_GROUP, which is also the default when nothing
     * was stored, gives false.
     */
    fun isRedPacketModel(): Boolean = HomeViewModel.getHomeTabModel() != HomeTabModel.DRAMA_GROUP
}
