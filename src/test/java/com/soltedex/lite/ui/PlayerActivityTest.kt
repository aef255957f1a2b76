/*
 * Runs PlayerActivity against a local HttpServer that answers only /movie/2.mp4, and only with
 * 2000 bytes that are all 7, and gives 404 for every other path. It also uses a URL on a port
 * where nothing listens. Between them these give a refused connection, an HTTP refusal and a file
 * that no extractor reads, each with its own message, and show that the shown message is the last
 * URL's.
 */
package com.soltedex.lite.ui

import android.content.Intent
import android.view.View
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private lateinit var server: HttpServer
    private lateinit var base: String
    /**
     * The socket takes a free port and use closes it again at once, so a connection to that port
     * is refused.
     */
    private val refused = "http://127.0.0.1:${ServerSocket(0, 1, null).use { it.localPort }}/live/1.m3u8"

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = when (ex.requestURI.path) {
                "/movie/2.mp4" -> ByteArray(2000) { 7 }
                else -> null
            }
            // A length of -1 sends the 404 with no body.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            ex.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stopServer() = server.stop(0)

    private fun open(vararg urls: String) = Robolectric.buildActivity(PlayerActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putStringArrayListExtra("urls", arrayListOf(*urls)).putExtra("titulo", "Canal 1")).setup()

    @Test
    fun lastErrorShowsItsMessageAndRetryStartsOver() {
        // With a single URL its error is also the last one, so each kind of failure shows its own
        // message.
        for ((url, message) in listOf(refused to "No se pudo conectar con el servidor",
                "$base/movie/9.mkv" to "El servidor rechazó la reproducción")) {
            val a = open(url).get()
            AppHarness.idleUntil("error") { a.binding.errorView.visibility == View.VISIBLE }
            assertEquals(message, a.binding.errorText.text.toString())
        }
        // a 404 then a file no extractor reads: the message is the last error's
        val a = open("$base/movie/9.mkv", "$base/movie/2.mp4").get()
        AppHarness.idleUntil("error") { a.binding.errorView.visibility == View.VISIBLE }
        // The 404 on the first URL moves play on; only the unreadable second file's message is
        // shown.
        assertEquals("No se pudo reproducir", a.binding.errorText.text.toString())
        assertEquals(View.VISIBLE, a.binding.retryButton.visibility)
        assertEquals(View.GONE, a.binding.loadingView.visibility)
        // The retry starts over at once, before any idling: index 0, the first URL loaded again,
        // the loading view back and the error view hidden.
        a.binding.retryButton.performClick()
        assertEquals(0, a.urlIndex)
        assertEquals("$base/movie/9.mkv", a.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(View.VISIBLE, a.binding.loadingView.visibility)
        assertEquals(View.GONE, a.binding.errorView.visibility)
    }
}
