/*
 * Checks the VPN tab's connect and disconnect flow end to end: the consent handshake, the network
 * and region guards, the weighted choice among reachable remote servers, the result screen shown
 * after the interstitial, and cancel during either transition. Servers come from servers() before
 * openMain, and reachable = false marks one that the connect must not land on. Outcomes are read
 * from Core.currentProfile, MainViewModel.isConnected and the start button's text.
 */
package com.evrezo.iwifi2023.vpn

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.tools.preference.SS
import com.evrezo.iwifi2023.vm.MainViewModel
import com.evrezo.iwifi2023.weight.utils.VpnUtils
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

class VpnConnectTest : VpnTest() {

    @Test
    fun tapConnectsAfterConsentToAReachableServerAndShowsTheResult() {
        val local = listOf(server("127.0.0.1", "Local-1"), server("127.0.0.2", "Local-2"))
        servers(*local.toTypedArray(), server("127.0.0.3", "Down", reachable = false))
        val main = openMain()
        // Without consent the first tap starts the consent activity; consented() then makes
        // prepare answer null, and receiveResult hands RESULT_OK back as the system would.
        main.tap()
        val consent = shadowOf(app).nextStartedActivity
        consented()
        shadowOf(main).receiveResult(consent, Activity.RESULT_OK, null)
        idle()
        assertEquals("Connecting…", main.status)
        waitUntil("the connection") { main.status == "VPN on" }
        assertTrue(MainViewModel.isConnected)
        val profile = Core.currentProfile!!
        // single() fails unless the profile's host matches exactly one of the two local servers,
        // so the unreachable one was never used.
        val chosen = local.single { it.contains("\"${profile.host}\"") }
        assertEquals(port(chosen), profile.remotePort)
        assertEquals("aes-256-gcm", profile.method)
        assertEquals("pw-${profile.name}", profile.password)
        val result = result()
        // Result type 0 marks a successful connect; 1 marks a disconnect and 2 a failed connect,
        // as the other tests check.
        assertEquals(0, result.type)
        result.assertShows(R.drawable.rv_s, "Connected successfully", profile.name!!)
    }

    @Test
    @Config(qualifiers = "zh-rCN") // the region check (at the app's start) then also finds China
    fun withoutNetworkOrInChinaATapOnlyToasts() {
        servers(server("127.0.0.1", "Local-1"))
        consented()
        val main = openMain()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        // With no active network the tap stops at the network toast.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        main.tap()
        assertEquals("No network, please check your connection", ShadowToast.getTextOfLatestToast())
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The network is restored first, so only the region guard can stop the second tap.
        SS.isChina = true
        main.tap()
        assertEquals("Service is not available in your region", ShadowToast.getTextOfLatestToast())
        // Five seconds later nothing has started: the state is still null and the button still
        // reads idle.
        idle(5000)
        assertNull(main.vpn.viewModel.stateData.value)
        assertEquals("Tap to connect", main.status)
        assertFalse(MainViewModel.isConnected)
    }

    @Test
    fun weighingNeverPicksAZeroWeightAndCountsNoWeightAsOne() {
        // Zero has weight 0 and Down is unreachable despite weight 100, so None, whose missing
        // weight counts as one, is the only server that can win.
        servers(server("127.0.0.1", "Zero", weight = 0), server("127.0.0.2", "None", weight = null),
            server("127.0.0.3", "Down", reachable = false, weight = 100))
        connect(openMain())
        assertEquals("None", Core.currentProfile!!.name)
    }

    @Test
    fun weightsSummingToZeroStillPickAServer() {
        // The only reachable server has weight 0, so the weights sum to zero, yet Zero is still
        // chosen.
        servers(server("127.0.0.1", "Zero", weight = 0), server("127.0.0.3", "Down", reachable = false))
        connect(openMain())
        assertEquals("Zero", Core.currentProfile!!.name)
    }

    @Test
    fun tapWhileConnectedDisconnectsAndShowsTheResult() {
        servers(server("127.0.0.1", "Local-1"))
        val main = openMain()
        connect(main)
        main.tap()
        assertEquals("Disconnecting…", main.status)
        waitUntil("the disconnection") { main.status == "Tap to connect" }
        assertFalse(MainViewModel.isConnected)
        val result = result()
        assertEquals(1, result.type)
        result.assertShows(R.drawable.rv_f, "Disconnected successfully", "Local-1")
    }

    @Test
    fun cancelStopsAConnectAndResetsTheChoice() {
        servers(server("127.0.0.1", "Local-1"))
        consented()
        val main = openMain()
        main.tap()
        // Identity comparison: the wait ends once the connect has replaced the smartServer object
        // with a concrete choice, which puts it midway.
        waitUntil("the server choice") { VpnUtils.getChoosed() !== VpnUtils.smartServer }
        main.vpn.viewModel.cancel()
        idle(5000)
        assertEquals(BaseService.State.Idle, main.vpn.viewModel.stateData.value)
        assertFalse(MainViewModel.isConnected)
        // Cancel restores the very smartServer object, not an equal copy.
        assertTrue(VpnUtils.getChoosed() === VpnUtils.smartServer)
        // No interstitial or result screen opens after a cancel.
        assertTrue(top() === main)
    }

    @Test
    fun cancelStopsADisconnectAndKeepsTheConnection() {
        servers(server("127.0.0.1", "Local-1"))
        val main = openMain()
        connect(main)
        main.tap()
        // One second into the disconnect, cancel brings the state back to Connected.
        idle(1000)
        main.vpn.viewModel.cancel()
        idle(5000)
        assertEquals(BaseService.State.Connected, main.vpn.viewModel.stateData.value)
        assertEquals("VPN on", main.status)
        assertTrue(MainViewModel.isConnected)
        assertTrue(top() === main)
    }
}
