/*
 * Broadcasts JSON payloads to every subscribed GameObserver, stamping each payload with a type
 * code so listeners can tell widget events from notification events.
 */
package com.branevan.game.base.observer

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

object GameObserverManager {

    private const val WIDGET_TYPE = 1
    private const val NOTIFIED_TYPE = 2

    // iteration works on a snapshot, so an observer may unsubscribe from inside onChange
    private val observers = CopyOnWriteArrayList<GameObserver>()

    fun subscribe(observer: GameObserver) {
        // addIfAbsent keeps one entry per observer, so a repeated subscribe never doubles
        // deliveries.
        observers.addIfAbsent(observer)
    }

    fun unsubscribe(observer: GameObserver) {
        observers.remove(observer)
    }

    fun notified(type: Int, data: JSONObject?) {
        // A null payload becomes an empty object; a given object is changed in place, and the same
        // instance reaches every observer in turn.
        val json = data ?: JSONObject()
        json.put(OBSERVER_TYPE, type)
        for (observer in observers) {
            observer.onChange(json)
        }
    }

    fun getWidgetType(): Int = WIDGET_TYPE

    fun getNotifiedType(): Int = NOTIFIED_TYPE
}
