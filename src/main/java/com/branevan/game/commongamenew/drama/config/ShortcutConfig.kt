/*
 * Supplies the fixed id that VivoWidgetHelper uses when it pins its shortcut.
 */
package com.branevan.game.commongamenew.drama.config

object ShortcutConfig {

    /** Id of the shortcut pinned where a widget can't be pinned. */
    fun shortcutPrimaryKey(): String = "drama_widget_shortcut"
}
