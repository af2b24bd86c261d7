/*
 * Checks how the region check sets SS.isChina from an ip-api lookup, falling back to the device
 * locale when the lookup fails or names no country. Requests reach a loopback server through the
 * http.proxyHost and proxyPort properties, set once for the class. Each request waits until answer
 * is set. lookedUp gives one answer, waits for the "isChina" preference and, if asked, its value,
 * then holds further requests again.
 */
package com.evrezo.iwifi2023

import com.evrezo.iwifi2023.tools.preference.AppPreference
import com.evrezo.iwifi2023.tools.preference.SS
import com.evrezo.iwifi2023.weight.utils.TigaRegionUtils
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * ip-api is played by a local HTTP proxy, set before the app starts so that App's own lookup goes
 * to it. It holds each request until the test gives the answer ("" drops the connection).
 */
class RegionTest : AppTest() {
    companion object {
        /**
         * The test thread writes this and each connection's thread reads it.
         */
        @Volatile
        private var answer: String? = null

        @JvmStatic
        @BeforeClass
        fun ipApi() {
            val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", server.localPort.toString())
            // Each connection gets its own thread, so a held request doesn't block the next
            // accept. Daemon threads don't keep the JVM alive.
            thread(isDaemon = true) { while (true) server.accept().let { thread(isDaemon = true) { reply(it) } } }
        }

        private fun reply(socket: Socket) = socket.use {
            val request = it.getInputStream().bufferedReader()
            // Skips the request line and the headers up to the blank line; the request itself is
            // never checked.
            while (!request.readLine().isNullOrEmpty()) Unit
            while (answer == null) Thread.sleep(5)
            val body = answer!!.toByteArray()
            // An empty answer writes nothing, so closing the socket drops the connection and the
            // lookup fails.
            if (body.isNotEmpty()) it.getOutputStream().write(
                "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.size}\r\n\r\n".toByteArray() + body
            )
        }
    }

    @After
    fun holdAnswers() {
        answer = null
    }

    private fun lookedUp(json: String, china: Boolean?) {
        answer = json
        // The lookup runs over a real socket, so the wait allows up to 300 s of looper time.
        waitUntil("the region lookup", 300_000) {
            AppPreference.instance.contain("isChina") && (china == null || SS.isChina == china)
        }
        answer = null
    }

    @Test
    fun ipApiCountryDecidesChinaAtStart() {
        // A Hong Kong answer counts as China.
        lookedUp("""{"status":"success","country":"Hong Kong","countryCode":"HK"}""", null)
        assertTrue(SS.isChina)
        // A second lookup answered with the United States must turn the flag back to false.
        TigaRegionUtils.checkRegion()
        lookedUp("""{"status":"success","country":"United States","countryCode":"US"}""", false)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun theLocaleDecidesWhenTheLookupFailsOrNamesNoCountry() {
        // Under the zh-rCN locale, a dropped connection still gives true.
        lookedUp("", null)
        assertTrue(SS.isChina)
        SS.isChina = false
        TigaRegionUtils.checkRegion()
        // A "fail" status names no country, so the locale again decides true, overriding the false
        // set just before.
        lookedUp("""{"status":"fail","message":"private range","query":"10.0.0.1"}""", true)
    }
}
