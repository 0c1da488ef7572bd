package com.branevan.game.commongamenew.activity

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.branevan.game.commongamenew.GameApplication
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.utils.util.DisplayUtil
import com.ju.lang.ad.JuLangAd
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.StringDecoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainStartTest {
    private val server = StubServer(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtServer() {
        JuLangAd.reset()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("SERVER_URL", server.url())
    }

    @After
    fun stop() = server.stop()

    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        // MineFragment's shadow colour is a hidden string: Color.parseColor("") throws as its view is made
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        return controller.get()
    }

    @Test
    fun startRunsItsJobsAndLaysOutMinePageUpToTheHiddenColour() {
        assertTrue(GameApplication.application === app)
        assertEquals("http://127.0.0.1:8890/sa", SensorsDataAPI.sharedInstance().serverUrl)
        val activity = start()
        assertEquals(DisplayUtil.dp2px(activity, 10), activity.findViewById<QMUILinearLayout>(R.id.layout_setting).radius)
        assertEquals("0:true", LocalDataManager.getInitWakeWidgetSdk())
        assertTrue(app.getSharedPreferences("app_data", 0).contains("wakePopWindowData"))
        assertTrue(app.getSharedPreferences("app_data", 0).contains("newUserStartTime"))
        repeat(300) {
            if (server.requests().size < 3) Thread.sleep(10)
        }
        assertEquals(3, server.requests().count { it.path == "/api/request" })
        assertEquals(listOf<String>(), JuLangAd.calls)
    }

    @Test
    fun pinnedShortcutIntentRunsTheShortcutClickJob() {
        start(Intent(app, MainActivity::class.java).putExtra(StringDecoder.decode(""), StringDecoder.decode("")))
        assertEquals(listOf("interaction load "), JuLangAd.calls)
    }

    @Test
    fun delayedWidgetJobRunsAfterTenSecondsOnlyWhileTheActivityLives() {
        // notifications off: the keep-alive path then sets no widget, only the delayed job does
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val thrown = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            start()
            val looper = shadowOf(Looper.getMainLooper())
            looper.idleFor(Duration.ofSeconds(9))
            assertEquals(0, thrown.size)
            looper.idleFor(Duration.ofSeconds(1))
            // the stored widget config is split on a hidden separator: its first part "" is no number
            assertTrue(thrown.single() is NumberFormatException)
            val controller = Robolectric.buildActivity(MainActivity::class.java)
            assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
            controller.destroy()
            looper.idleFor(Duration.ofSeconds(11))
            assertEquals(1, thrown.size)
        } finally {
            thread.uncaughtExceptionHandler = before
        }
    }
}
