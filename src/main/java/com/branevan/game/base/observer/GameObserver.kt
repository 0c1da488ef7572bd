/*
 * Lets a listener receive the JSON payloads that GameObserverManager delivers and read the type
 * stamped on them, -1 when it is absent.
 */
package com.branevan.game.base.observer

import org.json.JSONObject

/** Key under which GameObserverManager puts the type of what it delivers. */
internal const val OBSERVER_TYPE = "observer_type"

interface GameObserver {
    fun onChange(data: JSONObject)

    fun getType(data: JSONObject): Int = data.optInt(OBSERVER_TYPE, -1)
}
