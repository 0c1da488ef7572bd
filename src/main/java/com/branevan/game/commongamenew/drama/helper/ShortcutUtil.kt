/*
 * Checks whether the launcher currently has a shortcut with a given id pinned.
 */
package com.branevan.game.commongamenew.drama.helper

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build

object ShortcutUtil {

    /** Whether the launcher holds the shortcut with this id pinned. */
    fun isAddShortCut(context: Context, id: String): Boolean {
        // ShortcutManager exists only from API 25, so older systems always answer false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false
        }
        // A missing service also counts as not pinned.
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return false
        return manager.pinnedShortcuts.any { it.id == id }
    }
}
