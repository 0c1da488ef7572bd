/*
 * Robolectric tests for the home-screen widget helpers. They drive WidgetUtils, WakeWidgetHelper
 * and GameObserverManager against Robolectric's shadow AppWidgetManager. Each test checks what
 * lands on the launcher and what each widget layout shows. State reaches the code under test in
 * two ways: keys written straight into the app_data preferences, or LocalDataManager's properties.
 * Results are read back from the views the shadow inflates for each bound widget id, so each
 * update test binds its widgets before calling updateWidget.
 */
package com.branevan.game.commongamenew.drama.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.RomUtils
import com.branevan.game.base.observer.GameObserverManager
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.activity.MainActivity
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.config.ShortcutConfig
import com.branevan.game.commongamenew.drama.helper.ShortcutUtil
import com.branevan.game.commongamenew.drama.helper.WakeWidgetHelper
import com.branevan.game.commongamenew.drama.helper.WidgetUtils
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    /**
     * The shadow of the widget manager lets the tests bind ids, switch pin support on and read the
     * view rendered for each widget.
     */
    private val widgets = shadowOf(manager)
    /**
     * These are the preferences the widget update reads in these tests; keys are written raw and
     * committed synchronously before each update.
     */
    private val sp = app.getSharedPreferences("app_data", Context.MODE_PRIVATE)
    /**
     * The next widget id that bind hands out; JUnit builds a new instance for every test, so
     * numbering starts at 1 in each.
     */
    private var nextId = 1

    /**
     * Clears RomUtils' static bean before and after every test, so no test starts with a value
     * another test, such as the vivo one, left in it.
     */
    @Before @After
    fun resetRom() = ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)

    /**
     * Counts the widget ids bound to one provider class, which shows whether a pin request placed
     * a widget of that kind.
     */
    private fun ids(clz: Class<*>) = manager.getAppWidgetIds(ComponentName(app, clz)).size

    /**
     * Registers clz as an installed provider and binds the next id to it, so an update has a
     * widget of that kind to fill; returns that id.
     */
    private fun bind(clz: Class<*>): Int {
        val cn = ComponentName(app, clz)
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { provider = cn })
        widgets.bindAppWidgetId(nextId, cn)
        return nextId++
    }

    /**
     * Reads a view from the layout the shadow last rendered for the widget; this fails if that
     * layout has no view with that id.
     */
    private fun text(widget: Int, view: Int) = widgets.getViewFor(widget).findViewById<TextView>(view).text.toString()

    /**
     * A click listener on the rendered view shows that the update wired a tap action to it.
     */
    private fun tappable(widget: Int, view: Int) = widgets.getViewFor(widget).findViewById<View>(view).hasOnClickListeners()

    @Test
    fun pinRequestReachesTheLauncherOnlyWhereItCanPin() {
        // Pin support is off in the shadow by default, so the first request reports false and
        // places nothing.
        assertFalse(WidgetUtils.addWidget2Desktop(app))
        widgets.setRequestPinAppWidgetSupported(true)
        assertTrue(WidgetUtils.addWidget2Desktop(app))
        assertEquals(1, ids(DramaWidgetProvider::class.java))
        // With preview style 3 and the weak-guide flag, the pin request places
        // CommonWidgetProviderFour instead of the drama widget.
        LocalDataManager.widgetPreviewStyle = 3
        assertTrue(WidgetUtils.addWidget2Desktop(app, pWeakGuide = true))
        assertEquals(1, ids(CommonWidgetProviderFour::class.java))
    }

    @Test
    fun vivoPinsTheWidgetOrElseTheShortcut() {
        // Both manufacturer and brand are set, so a vendor check on either field sees vivo.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "vivo")
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "vivo")
        // On vivo the setting counts as not done before any shortcut exists.
        assertFalse(WidgetUtils.isWidgetSettingSucceed(app))
        // Pin support is still off, yet the call succeeds by pinning a shortcut that opens
        // MainActivity.
        assertTrue(WidgetUtils.addWidget2Desktop(app))
        val shortcut = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals(MainActivity::class.java.name, shortcut.intent!!.component!!.className)
        assertTrue(ShortcutUtil.isAddShortCut(app, ShortcutConfig.shortcutPrimaryKey()))
        // The setting now counts as done, since the shortcut under the primary key exists.
        assertTrue(WidgetUtils.isWidgetSettingSucceed(app))
        // Once pinning is supported, the same device pins the drama widget itself.
        widgets.setRequestPinAppWidgetSupported(true)
        assertTrue(WidgetUtils.addWidget2Desktop(app))
        assertEquals(1, ids(DramaWidgetProvider::class.java))
    }

    @Test
    fun addedWidgetReachesWakeWidgetSubscriberOnce() {
        widgets.setRequestPinAppWidgetSupported(true)
        LocalDataManager.widgetPreviewStyle = 1
        // The subscription method is private, so it is reached by reflection and invoked on the
        // WakeWidgetHelper object; without it nothing reacts to the new widget.
        WakeWidgetHelper::class.java.getDeclaredMethod("subscribeSetWidgetResult").apply { isAccessible = true }
            .invoke(WakeWidgetHelper)
        // Creating a widget of the second drama provider is what the subscriber reacts to, setting
        // componentsSwitch to 2.
        widgets.createWidget(DramaWidgetProviderTwo::class.java, R.layout.layout_online_earning)
        assertEquals(2, LocalDataManager.componentsSwitch)
        LocalDataManager.componentsSwitch = 1
        // A second widget-type notification, with no payload, leaves the reset value of 1
        // untouched.
        GameObserverManager.notified(GameObserverManager.getWidgetType(), null)
        assertEquals(1, LocalDataManager.componentsSwitch)
    }

    @Test
    fun updateWidgetFillsTheDramaGroupLayouts() {
        val drama = bind(DramaWidgetProvider::class.java)
        val common = bind(CommonWidgetProviderFour::class.java)
        // With componentsSwitch 2, the money values and a one-entry withdraw list, the drama
        // widget shows the withdraw entry, and its amount is stored as the next withdraw amount.
        sp.edit().putInt("componentsSwitch", 2).putString("moneyRemain", "4").putString("exchangeRate", "2")
            .putString("withdrawList", """[{"amount":"8","point":10.0,"state":0}]""").commit()
        WidgetUtils.updateWidget(app)
        assertEquals("8", text(drama, R.id.title))
        assertEquals("3.00", text(drama, R.id.content))
        assertEquals("8", LocalDataManager.nextWithDrawMoney)
        assertTrue(tappable(drama, R.id.continue_look_drama))
        val img = widgets.getViewFor(common).findViewById<ImageView>(R.id.iv_img)
        // The common widget shows a fixed preview image, checked by the resource it was created
        // from.
        assertEquals(R.drawable.widget_preview_common_four, shadowOf(img.drawable).createdFromResId)
        assertTrue(img.hasOnClickListeners())

        // A real 8x8 PNG on disk gives the cover path in dramaRecently an image to load.
        val cover = File(app.filesDir, "cover.png")
        cover.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // componentsSwitch 1 with a stored recent drama makes the drama widget show that drama.
        sp.edit().putInt("componentsSwitch", 1)
            .putString("dramaRecently", """{"coverImage":"${cover.path}","title":"Drama","total":30}""").commit()
        WidgetUtils.updateWidget(app)
        // The cover arrives later, so this polls up to 200 times, 20 ms apart, idling the main
        // looper until the img view is rendered; once it is, the remaining rounds do nothing.
        repeat(200) {
            if (widgets.getViewFor(drama).findViewById<View?>(R.id.img) == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals("Drama", text(drama, R.id.title))
        assertEquals("15", text(drama, R.id.content))
        // no cover: the widget is filled at once, with no image to load
        sp.edit().putString("dramaRecently", """{"title":"Drama"}""").commit()
        WidgetUtils.updateWidget(app)
        // Without a total in the stored drama, the content text is left empty.
        assertEquals("", text(drama, R.id.content))
    }

    @Test
    fun updateWidgetFillsTheRedPacketLayouts() {
        // The red packet home tab model makes the update fill the RedPacketWidgetProvider widget
        // bound just below.
        sp.edit().putString("homeTabModel", "ONLY_RED_PACKET_GROUP").putString("redPacketMoney", "0").commit()
        val id = bind(RedPacketWidgetProvider::class.java)
        // hidden prefix "": the span from index 4 overruns a short amount
        assertThrows(IndexOutOfBoundsException::class.java) { WidgetUtils.updateWidget(app) }
        // A longer amount is rendered as stored, and the receive button gets a tap action.
        sp.edit().putString("redPacketMoney", "12.50").commit()
        WidgetUtils.updateWidget(app)
        assertEquals("12.50", text(id, R.id.tv_money))
        assertTrue(tappable(id, R.id.ll_receive))
        // With componentsSwitch 2 the red packet widget shows an empty notification title and an
        // open button with a tap action.
        LocalDataManager.componentsSwitch = 2
        WidgetUtils.updateWidget(app)
        assertEquals("", text(id, R.id.notification_title))
        assertTrue(tappable(id, R.id.iv_open))
    }
}
