/*
 * Robolectric tests for RequestNetData and its callers against a local StubServer. Before each
 * test the app's SERVER_URL meta-data is pointed at the server. The test then makes a request and
 * waits for either the request the server recorded or the callback's reply. Replies arrive as
 * JSONObjects carrying STATUS and BODY on the main looper, which the helpers pump while they wait.
 * The last test uses AuthRequest, which returns its result directly instead of calling back.
 */
package com.branevan.game.data.net

import android.os.Looper
import com.branevan.game.commongamenew.drama.model.MainViewModel
import com.branevan.game.data.callback.DataCallback
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.AuthRequest
import unnamed.ShareRequest

@RunWith(RobolectricTestRunner::class)
class RequestNetDataTest {
    private val server = StubServer(0)
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtServer() = setServer(server.url())

    @After
    fun stop() = server.stop()

    /**
     * Writes SERVER_URL into the manifest meta-data Robolectric keeps for the app, where the
     * request code finds its server; calling it again, as the unreachable-server test does,
     * redirects later requests.
     */
    private fun setServer(url: String) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("SERVER_URL", url)
    }

    /**
     * Pumps the main looper and polls get up to 500 times, 10 ms apart (about 5 s), returning the
     * first non-null value; the pumping is what lets callbacks posted to the main thread run.
     */
    private fun <T> await(get: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing came")
    }

    /**
     * Sends one request through send and waits for its reply; the callback checks it runs on the
     * main looper, and a failed check there surfaces through the idle call in await.
     */
    private fun post(send: (DataCallback) -> Unit): JSONObject {
        var reply: JSONObject? = null
        send(object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper())
                reply = jsonObject
            }
        })
        return await { reply }
    }

    @Test
    fun mainViewModelRequestReachesServer() {
        server.reply("/api/request", 200, "{}")
        MainViewModel().getRedPacketVipCompAd()
        // The request goes out off the test thread, so the test waits for the server to record it.
        val sent = await { server.requests().firstOrNull() }
        assertEquals("/api/request", sent.path)
        assertEquals(JSONObject().put("", "").toString(), sent.body)
    }

    @Test
    fun uploadEcpmPostsFieldsAndCallsBackWithStatusAndBody() {
        server.reply("/api/uploadFirstEcpm", 200, "ok")
        val reply = post { RequestNetData.postUploadFirstEcpm(1, 350, it) }
        // The upload sends its two numbers as JSON fields named type and ecpm.
        val sent = JSONObject(server.requests().single().body)
        assertEquals(1, sent.getInt("type"))
        assertEquals(350, sent.getInt("ecpm"))
        assertEquals(200, reply.getInt(RequestNetData.STATUS))
        assertEquals("ok", reply.getString(RequestNetData.BODY))
        // the callers' hidden key is one key for status and body: it ends holding the body
        assertEquals("ok", reply.getString(""))
    }

    @Test
    fun serverErrorGivesItsStatusAndBody() {
        server.reply("/api/request", 500, "down")
        val reply = post { RequestNetData.postRequest(JSONObject(), it) }
        assertEquals(500, reply.getInt(RequestNetData.STATUS))
        assertEquals("down", reply.getString(RequestNetData.BODY))
    }

    @Test
    fun unreachableServerGivesStatusZeroAndEmptyBody() {
        // A server started and stopped at once leaves a URL with nothing listening, so the
        // connection fails.
        val gone = StubServer(0)
        gone.stop()
        setServer(gone.url())
        val reply = post { RequestNetData.postRequest(JSONObject(), it) }
        assertEquals(0, reply.getInt(RequestNetData.STATUS))
        assertEquals("", reply.getString(RequestNetData.BODY))
    }

    @Test
    fun authorizeSendsQueryAndBodyAndReturnsReply() {
        server.reply("/", 200, "signed")
        val result = AuthRequest().authorize(ShareRequest(), app, "app")
        val sent = server.requests().single()
        // AuthRequest sends a query string and a JSON body holding header and body objects on the
        // same request to the root path.
        assertEquals("=", sent.query)
        assertEquals("{\"header\":{\"\":\"\"},\"body\":{\"\":\"\"}}", sent.body)
        assertEquals(200, result.status)
        assertEquals("signed", result.body)
    }
}
