package com.branevan.game.commongamenew.drama.helper

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.activity.MainActivity
import com.branevan.game.commongamenew.activity.WakePopWindowActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WakeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sp = app.getSharedPreferences("app_data", Context.MODE_PRIVATE)
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun setChannel(value: String) = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        .applicationInfo!!.metaData.putString("ACTIVITY_CHANNEL", value)

    // AppConfig.getWidgetStyle answers on the main thread after a request to the (absent) server
    private fun idleUntil(done: () -> Boolean) {
        repeat(250) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun wakeAliveInitPostsTheOngoingNotification() {
        WakeAliveHelper.init(app)
        idleUntil { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(R.drawable.ic_notification, notification.smallIcon.resId)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertEquals(notification.channelId, notifications.notificationChannels.single().id)
    }

    @Test
    fun notifiedSwitchReachesWakeWidgetConfigWhoseHiddenSeparatorStops() {
        sp.edit().putString("initWakeWidgetSdk", "1,true").commit()
        WakeAliveHelper.init(app)
        // the subscriber hears the switch and goes on to WakeWidgetHelper.canSetWidget: split("") then toInt()
        assertThrows(NumberFormatException::class.java) { idleUntil { false } }
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun wakePageRunsUntilTheHiddenSeparator() {
        val day = 86_400_000L
        sp.edit().putString("wakePopWindowData", """{"time":1,"number":3}""")
            .putLong("firstStartTime", System.currentTimeMillis() - 3 * day).commit()
        setChannel("100")
        WakePageHelper.wakePage(app)
        assertNull(shadowOf(app).nextStartedActivity)
        setChannel("200")
        assertThrows(NumberFormatException::class.java) { WakePageHelper.wakePage(app) }
    }

    @Test
    fun wakeActivityStartsThePageThroughTheWakeSdk() {
        val intent = Intent(app, WakePopWindowActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        WakePageHelper.init(app)
        WakePageHelper.wakeActivity(intent)
        assertSame(intent, shadowOf(app).nextStartedActivity)
    }
}
