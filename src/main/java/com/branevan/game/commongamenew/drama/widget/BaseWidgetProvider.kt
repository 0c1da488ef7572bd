/*
 * Shares one widget behavior among eight provider classes that differ only in name;
 * WidgetProviderUtil tells their styles and request codes apart by that name. Updates and the
 * first placement are both passed to WidgetUtils.
 */
package com.branevan.game.commongamenew.drama.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.branevan.game.commongamenew.drama.helper.WidgetUtils

open class BaseWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each id is updated on its own, so one call can refresh several placed copies.
        for (appWidgetId in appWidgetIds) {
            WidgetUtils.updateWidgetAndGetStyle(context, appWidgetManager, appWidgetId)
        }
    }

    // the first widget of this provider was added to the desktop
    override fun onEnabled(context: Context) {
        WidgetUtils.postWidgetSetResult()
    }
}

class DramaWidgetProvider : BaseWidgetProvider()

class DramaWidgetProviderTwo : BaseWidgetProvider()

class RedPacketWidgetProvider : BaseWidgetProvider()

class RedPacketWidgetProviderTwo : BaseWidgetProvider()

class CommonWidgetProviderThree : BaseWidgetProvider()

class CommonWidgetProviderFour : BaseWidgetProvider()

class CommonWidgetProviderFive : BaseWidgetProvider()

class CommonWidgetProviderSix : BaseWidgetProvider()
