package com.branevan.game.data.callback

import org.json.JSONObject

interface DataCallback {
    fun callback(jsonObject: JSONObject)
}
