/*
 * Asks the launcher to add the app's widget, with the provider chosen through WidgetUtils by the
 * weak-guide flag, and falls back to pinning a shortcut when widget pinning is unavailable. Either
 * way, only a request is sent and the user confirms in a launcher dialog; for widgets,
 * BaseWidgetProvider.onEnabled runs once the first one is placed.
 */
package com.branevan.game.commongamenew.drama.helper

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.activity.MainActivity
import com.branevan.game.commongamenew.drama.config.ShortcutConfig
import unnamed.StringDecoder

object VivoWidgetHelper {

    /**
     * Asks the launcher to pin the widget, or where it can't pin widgets, a shortcut to the app.
     * Returns whether the request went out.
     */
    fun addWidget(context: Context, manager: AppWidgetManager?, weakGuide: Boolean): Boolean {
        // Widget pin requests need API 26 and a launcher that supports them; a null manager goes
        // straight to the shortcut path.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported) {
            // With null extras and a null callback, no confirmation comes back here; true means
            // only that the request was sent.
            return manager.requestPinAppWidget(ComponentName(context, WidgetUtils.getWidgetProvider(weakGuide)), null, null)
        }
        // Without pin-shortcut support neither path can be taken, so the answer is false.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return false
        }
        // MainActivity runs handleDeleteShortcutClickEvent for the intent that carries this extra
        val intent = Intent(context, MainActivity::class.java).setAction(Intent.ACTION_MAIN)
            .putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        // The intent carries ACTION_MAIN because shortcut intents must have an action, and the
        // fixed id from ShortcutConfig lets ShortcutUtil.isAddShortCut look the shortcut up later.
        val shortcut = ShortcutInfoCompat.Builder(context, ShortcutConfig.shortcutPrimaryKey())
            .setShortLabel(context.getString(R.string.app_name))
            .setIcon(IconCompat.createWithResource(context, R.drawable.ic_notification))
            .setIntent(intent)
            .build()
        // Null callback: as with widgets, the result says only whether the request went out.
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
    }
}
