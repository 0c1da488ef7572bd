/*
 * Receives the ecpm of a loaded ad, or null when none loaded.
 */
package com.branevan.game.business.ad

interface AdEcpmCallback {
    fun onAdEcpm(ecpmValue: Int?)
}
