/*
 * Groups the types of a server reply; VipRecord declares no fields of its own.
 */
package com.branevan.game.commongamenew.drama.data

class HomeDataBean {

    /** The VIP granted by the server (parsed from its reply and kept as it is). */
    class VipRecord
}
