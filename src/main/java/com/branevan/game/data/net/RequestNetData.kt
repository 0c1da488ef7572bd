package com.branevan.game.data.net

import android.os.Handler
import android.os.Looper
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.data.callback.DataCallback
import org.json.JSONObject
import unnamed.StringDecoder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object RequestNetData {
    const val STATUS = "status"
    const val BODY = "body"

    fun postRequest(json: JSONObject, callback: DataCallback) {
        post("/api/request", json, callback)
    }

    fun postBindWeChat(unionid: String, name: String, openid: String, gender: String, iconurl: String, callback: DataCallback) {
        val json = JSONObject().put("unionid", unionid).put("name", name).put("openid", openid)
            .put("gender", gender).put("iconurl", iconurl)
        post("/api/bindWeChat", json, callback)
    }

    fun postUploadFirstEcpm(type: Int, ecpm: Int, callback: DataCallback) {
        post("/api/uploadFirstEcpm", JSONObject().put("type", type).put("ecpm", ecpm), callback)
    }

    private fun post(path: String, json: JSONObject, callback: DataCallback) {
        val url = CommonConfig.getServerUrl() + path
        Thread {
            val (status, body) = try {
                send(URL(url), json.toString())
            } catch (e: IOException) {
                Pair(0, "")
            }
            // the callers read status and body under one hidden key: status first, then body
            val result = JSONObject().put(STATUS, status).put(BODY, body)
                .put(StringDecoder.decode(""), status).put(StringDecoder.decode(""), body)
            Handler(Looper.getMainLooper()).post { callback.callback(result) }
        }.start()
    }

    /** POSTs a JSON text and gives back the HTTP status and the reply (the sign-in request uses it too). */
    @JvmStatic
    @Throws(IOException::class)
    fun send(url: URL, json: String): Pair<Int, String> {
        val conn = url.openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.outputStream.use { it.write(json.toByteArray()) }
            val code = conn.responseCode
            val stream = if (code >= 400) conn.errorStream else conn.inputStream
            return Pair(code, stream?.bufferedReader()?.use { it.readText() } ?: "")
        } finally {
            conn.disconnect()
        }
    }
}
