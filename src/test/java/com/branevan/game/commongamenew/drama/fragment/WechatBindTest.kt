package com.branevan.game.commongamenew.drama.fragment

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.umeng.socialize.UMShareAPI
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class WechatBindTest {
    private val server = StubServer(0)
    private val app = RuntimeEnvironment.getApplication()
    private val account = mapOf("unionid" to "u1", "name" to "Ann", "openid" to "o1", "gender" to "1", "iconurl" to "http://127.0.0.1/a.png")
    private val fragment = MineFragment()

    @Before
    fun setUp() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("SERVER_URL", server.url())
        UMShareAPI.setAccount(null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // attached but kept at CREATED: with a view, initView's Color.parseColor("") throws
        activity.supportFragmentManager.beginTransaction().add(fragment, "mine")
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
    }

    @After
    fun stop() = server.stop()

    private fun installWechat() =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    private fun assertOnlyMessage() {
        assertEquals(1, ShadowToast.shownToastCount())
        Thread.sleep(300)
        assertEquals(0, server.requests().size)
    }

    @Test
    fun bindSendsTheWechatAccountToTheServer() {
        installWechat()
        UMShareAPI.setAccount(account)
        fragment.bindWechat()
        var sent: StubServer.Recorded? = null
        repeat(500) { if (sent == null) Thread.sleep(10).also { sent = server.requests().firstOrNull() } }
        assertEquals("/api/bindWeChat", sent!!.path)
        val body = JSONObject(sent!!.body)
        account.forEach { (key, value) -> assertEquals(value, body.getString(key)) }
    }

    @Test
    fun replyAfterLeavingThePageStillShowsMessage() {
        installWechat()
        UMShareAPI.setAccount(account)
        fragment.bindWechat()
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        repeat(500) {
            if (ShadowToast.shownToastCount() == 0) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() }
        }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun withoutWechatInstalledOnlyShowsMessage() {
        UMShareAPI.setAccount(account)
        fragment.bindWechat()
        assertOnlyMessage()
    }

    @Test
    fun failedSignInOnlyShowsMessage() {
        installWechat()
        fragment.bindWechat()
        assertOnlyMessage()
    }
}
