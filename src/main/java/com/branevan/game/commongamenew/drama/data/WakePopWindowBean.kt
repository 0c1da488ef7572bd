package com.branevan.game.commongamenew.drama.data

/** time: hours between two wakes, number: wakes a day. */
class WakePopWindowBean(val time: Int = 0, val number: Int = 0)
