/*
 * Lists the home tab groups; AppConfig treats the two red-packet groups alike and DRAMA_GROUP
 * apart.
 */
package com.branevan.game.commongamenew.drama.data

enum class HomeTabModel {
    ONLY_RED_PACKET_GROUP, FIRST_RED_PACKET_GROUP, DRAMA_GROUP
}
