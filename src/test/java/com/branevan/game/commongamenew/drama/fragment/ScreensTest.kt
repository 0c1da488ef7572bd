package com.branevan.game.commongamenew.drama.fragment

import android.widget.TextView
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.activity.MainActivity
import com.branevan.game.commongamenew.activity.WakePopWindowActivity
import com.branevan.game.commongamenew.drama.activity.DramaCollectActivity
import com.branevan.game.commongamenew.drama.activity.DramaRecordActivity
import com.branevan.game.commongamenew.drama.dialog.FreeLookDramaDialog
import com.branevan.game.commongamenew.drama.dialog.WechatLoginDialog
import com.branevan.game.commongamenew.drama.helper.WakePageHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    class Probe(delay: Boolean?) : BaseFragment(R.layout.activity_drama_page, delay) {
        val runs = mutableListOf<String>()
        override fun initView() {
            runs += "view:" + (view != null)
        }

        override fun initData() {
            runs += "data"
        }
    }

    @Test
    fun baseFragmentInitsOnceAtViewCreationOrWithDelayAtFirstResume() {
        val controller = Robolectric.buildActivity(DramaCollectActivity::class.java).create()
        val eager = Probe(null)
        val delayed = Probe(true)
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, eager).add(android.R.id.content, delayed).commitNow()
        controller.start()
        assertEquals(listOf("view:true", "data"), eager.runs)
        assertEquals(listOf<String>(), delayed.runs)
        controller.resume().pause().resume()
        assertEquals(listOf("view:true", "data"), eager.runs)
        assertEquals(listOf("view:true", "data"), delayed.runs)
    }

    @Test
    fun wakePopTapOpensMainActivityMarkedForTheWakeRedPacketAndCloses() {
        val activity = Robolectric.buildActivity(WakePopWindowActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.btn_open).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(WakePageHelper.canShowWakePopDialogRedPacket(started))
        assertFalse(WakePageHelper.canShowWakePopDialogRedPacket(activity.intent))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dramaPagesShowTheirTitles() {
        val collect = Robolectric.buildActivity(DramaCollectActivity::class.java).setup().get()
        val record = Robolectric.buildActivity(DramaRecordActivity::class.java).setup().get()
        assertEquals("My collection", collect.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Watch history", record.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun loginButtonCallsTheListenerAndFreeLookDialogClosesFromAnywhere() {
        val activity = Robolectric.buildActivity(DramaCollectActivity::class.java).setup().get()
        var calls = 0
        val login = WechatLoginDialog(activity)
        login.setDialogListener { calls++ }
        login.show()
        login.findViewById<TextView>(R.id.btn_login).performClick()
        assertEquals(1, calls)
        assertFalse(login.isShowing)
        val free = FreeLookDramaDialog(activity)
        free.show()
        assertTrue(free.isShowing)
        FreeLookDramaDialog.close()
        assertFalse(free.isShowing)
    }
}
