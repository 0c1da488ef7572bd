/*
 * Holds one style from the server reply; Gson fills the private fields and the plain getters read
 * them, and absent fields stay null or false.
 */
package com.branevan.game.commongamenew.drama.data

class WidgetStyleBean(
    private val jumpPlaylet: String? = null,
    private val canChange: Boolean = false,
    private val largeSizeStyleOneIcon: String? = null,
    private val largeSizeStyleTwoIcon: String? = null
) {
    fun getJumpPlaylet() = jumpPlaylet

    fun canChange() = canChange

    fun getLargeSizeStyleOneIcon() = largeSizeStyleOneIcon

    fun getLargeSizeStyleTwoIcon() = largeSizeStyleTwoIcon
}
