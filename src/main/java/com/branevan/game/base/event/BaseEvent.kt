package com.branevan.game.base.event

/** An event posted on EventBus: what happened, and a value that goes with it. */
data class BaseEvent(val code: Int, val value: Int = 0)
