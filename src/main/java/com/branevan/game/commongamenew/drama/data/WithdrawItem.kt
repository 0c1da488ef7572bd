package com.branevan.game.commongamenew.drama.data

/** state 0: not withdrawn yet; point: money needed. */
class WithdrawItem(
    val amount: String = "",
    val point: Double = 0.0,
    val type: Int = 0,
    val level: Int = 0,
    val state: Int = 0
)
