package com.branevan.game.commongamenew.drama.data

/** A server switch: openUserType 1 = by the 8 groups, 2 = by the A/B group; userType lists the groups. */
class ParamConfig(
    val openUserType: Int = 0,
    val userType: List<String> = emptyList(),
    val param: String? = null
)
