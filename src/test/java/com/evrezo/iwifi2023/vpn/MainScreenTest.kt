/*
 * Drives MainActivity under Robolectric to check its two tabs, the VPN guide overlay and the back
 * key. Each test sets what it needs (Wi-Fi permissions, remote servers, VPN consent) before
 * openMain. shows() then checks that the tab bar and the fragments' visibility agree. Each RxBus
 * post is followed by idle(), so main-looper work caused by the event runs before that check.
 */
package com.evrezo.iwifi2023.vpn

import android.view.View
import android.widget.TextView
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.event.RxBus
import com.evrezo.iwifi2023.event.RxEvents
import com.evrezo.iwifi2023.ui.main.MainActivity
import com.evrezo.iwifi2023.ui.main.TigaVpnFragment
import com.evrezo.iwifi2023.ui.main.TigaWifiFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

class MainScreenTest : VpnTest() {

    /**
     * guide()!! throws when no guide overlay is in the decor view, so call skip() only while the
     * guide is up.
     */
    private fun MainActivity.skip() = guide()!!.findViewById<TextView>(R.id.guide_skip)

    @Test
    fun tabsAndBusEventsSwitchBetweenTheVpnAndWifiFragments() {
        wifiPermitted()
        val main = openMain()
        main.shows(0)
        main.tab(1)
        main.shows(1)
        // The VpnActivity event brings back tab 0 and WifiActivity brings back tab 1, whichever
        // tab was showing before.
        RxBus.post(RxEvents.VpnActivity())
        idle()
        main.shows(0)
        RxBus.post(RxEvents.WifiActivity())
        idle()
        main.shows(1)
    }

    @Test
    fun guideTryOnTheWifiTabSwitchesToTheVpnTabAndConnects() {
        wifiPermitted()
        servers(server("127.0.0.1", "Local-1"), server("127.0.0.3", "Down", reachable = false))
        consented()
        val main = openMain()
        // The guide shown on opening is skipped first, so the guide used below is the one the back
        // key brings up on the Wi-Fi tab.
        main.skip().performClick()
        main.tab(1)
        main.pressBack()
        main.guide()!!.findViewById<View>(R.id.guide_try).performClick()
        idle()
        // Consent was given at the start, so Try closes the guide, switches to tab 0 and starts
        // connecting with no consent screen.
        assertNull(main.guide())
        main.shows(0)
        assertEquals("Connecting…", main.status)
        waitUntil("the connection") { main.status == "VPN on" }
    }

    @Test
    fun backWhileDisconnectedShowsTheGuideWhoseSkipWaitsForTheCountdown() {
        val main = openMain()
        main.skip().performClick()
        assertNull(main.guide())
        ShadowChoreographer.setPaused(true) // frames then come as the clock moves, 100 ms apart below
        main.pressBack()
        // While disconnected, back shows the guide instead of closing.
        assertFalse(main.isFinishing)
        // 49 steps of 100 ms reach 4.9 s and skip is still disabled; two more reach 5.1 s and it
        // is enabled, so the countdown ends between those times.
        repeat(49) { idle(100) }
        assertFalse(main.skip().isEnabled)
        repeat(2) { idle(100) }
        assertTrue(main.skip().isEnabled)
        main.skip().performClick()
        assertNull(main.guide())
        // Once the guide is skipped, a second back finishes the activity.
        main.pressBack()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backWhileConnectedClosesAtOnce() {
        servers(server("127.0.0.1", "Local-1"))
        val main = openMain()
        main.skip().performClick()
        connect(main)
        main.pressBack()
        assertNull(main.guide())
        assertTrue(main.isFinishing)
    }

    @Test
    fun tryOnAReopenedMainScreenAsksForTheVpnConsentOnce() {
        // The first screen is finished and settled, so the one opened next is a reopened main
        // screen.
        openMain().finish()
        settle()
        val main = openMain()
        main.guide()!!.findViewById<View>(R.id.guide_try).performClick()
        idle()
        // One started activity, then none: Try asked for consent exactly once.
        assertNotNull(shadowOf(app).nextStartedActivity)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aRecreatedMainScreenReusesItsFragmentsAndStaysOnItsTab() {
        wifiPermitted()
        // Built through a controller so that recreate() can be called; the test tears it down
        // itself at the end.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.get().tab(1)
        controller.recreate()
        idle()
        val main = controller.get()
        // After recreate the manager holds exactly one VPN fragment and one Wi-Fi fragment, in
        // that order, rather than new ones beside the restored ones.
        assertEquals(listOf(TigaVpnFragment::class.java, TigaWifiFragment::class.java),
            main.supportFragmentManager.fragments.map { it.javaClass })
        main.shows(1)
        controller.pause().stop().destroy()
    }
}
