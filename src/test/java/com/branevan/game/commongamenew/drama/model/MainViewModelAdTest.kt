package com.branevan.game.commongamenew.drama.model

import android.app.Activity
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import com.branevan.game.business.util.TestDataUtil
import com.ju.lang.ad.JuLangAd
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class MainViewModelAdTest {
    private val server = StubServer(0)
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = app.getSharedPreferences("app_data", 0)

    @Before
    fun setUp() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("SERVER_URL", server.url())
        app.applicationInfo.flags = app.applicationInfo.flags and FLAG_DEBUGGABLE.inv()
        JuLangAd.reset()
    }

    @After
    fun stop() = server.stop()

    private fun awaitRequest(): StubServer.Recorded {
        repeat(500) { server.requests().firstOrNull()?.let { return it }; Thread.sleep(10) }
        throw AssertionError("nothing reached the server")
    }

    private fun allUsersMayActivateVip(homeTab: String = "DRAMA_GROUP") {
        val config = JSONObject().put("openUserType", 1).put("userType", JSONArray((1..8).map { "$it" }))
        prefs.edit().putString("paramConfigMap", JSONObject().put(StringDecoder.decode(""), config).toString())
            .putString("homeTabModel", homeTab).commit()
    }

    @Test
    fun uploadEcpmFallsBackToRedPacketPosition() {
        JuLangAd.setEcpm("red", 9)
        MainViewModel().uploadEcpm("first", "red", activity)
        assertEquals(listOf("reward load first", "reward load red"), JuLangAd.calls)
        val sent = awaitRequest()
        assertEquals("/api/uploadFirstEcpm", sent.path)
        assertEquals(9, JSONObject(sent.body).getInt("ecpm"))
    }

    @Test
    fun uploadEcpmInDebugReportsTheTestValue() {
        app.applicationInfo.flags = app.applicationInfo.flags or FLAG_DEBUGGABLE
        TestDataUtil.writeEcpm(77)
        JuLangAd.setEcpm("first", 5)
        MainViewModel().uploadEcpm("first", "red", activity)
        assertEquals(77, JSONObject(awaitRequest().body).getInt("ecpm"))
    }

    @Test
    fun userWhoCannotActivateVipGetsInterstitial() {
        JuLangAd.setEcpm("", 30)
        MainViewModel().handleDeleteShortcutClickEvent(activity)
        assertEquals(listOf("interaction load ", "interaction show "), JuLangAd.calls)
    }

    @Test
    fun watchedVipVideoActivatesVip() {
        allUsersMayActivateVip()
        JuLangAd.setWatched(true)
        MainViewModel().handleDeleteShortcutClickEvent(activity)
        assertEquals(listOf("reward show"), JuLangAd.calls)
        assertEquals("/api/request", awaitRequest().path)
    }

    @Test
    fun redPacketModelPlaysVipVideoWithoutActivating() {
        allUsersMayActivateVip("ONLY_RED_PACKET_GROUP")
        JuLangAd.setWatched(true)
        MainViewModel().handleDeleteShortcutClickEvent(activity)
        assertEquals(listOf("reward show"), JuLangAd.calls)
        Thread.sleep(300)
        assertEquals(0, server.requests().size)
    }

    @Test
    fun fromDeletedShortcutInRedPacketModelGetsInterstitial() {
        allUsersMayActivateVip("ONLY_RED_PACKET_GROUP")
        activity.intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        MainViewModel().handleDeleteShortcutClickEvent(activity)
        assertEquals(listOf("interaction load "), JuLangAd.calls)
    }
}
