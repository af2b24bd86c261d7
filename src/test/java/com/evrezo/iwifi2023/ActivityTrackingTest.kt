/*
 * Robolectric tests of how the app reacts when it leaves and re-enters the foreground while
 * screens and ads are open. A stack of activity controllers mirrors the back stack: open pushes a
 * screen and closeTop pops one, while background and foreground move only the top screen through
 * its lifecycle. Analytics events are read back from the log output, so the tests can check which
 * events fired and how often.
 */
package com.evrezo.iwifi2023

import android.app.Activity
import android.content.Intent
import com.evrezo.iwifi2023.ads.TigaAdManager.INT_LOADING
import com.evrezo.iwifi2023.ads.TigaAdManager.NAT_OTHER
import com.evrezo.iwifi2023.ads.TigaShowAds
import com.evrezo.iwifi2023.tools.preference.SS
import com.evrezo.iwifi2023.ui.first.FirstActivity
import com.evrezo.iwifi2023.ui.main.MainActivity
import com.google.android.gms.ads.AdActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * Drives the screens in the system's order (the next screen starts before the one it covers
 * stops, and the uncovered one starts before the finished one stops) and sends the app to the
 * background and back.
 */
@Config(instrumentedPackages = ["com.evrezo.iwifi2023.ads"])
class ActivityTrackingTest : AppTest() {
    private val screens = ArrayList<ActivityController<out Activity>>()

    private fun open(intent: Intent): Activity {
        screens.lastOrNull()?.pause()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup runs create, start and resume, so the new screen is already resumed before the one
        // below it is stopped.
        screens.add(Robolectric.buildActivity(type, intent).setup())
        if (screens.size > 1) screens[screens.size - 2].stop()
        idle()
        return screens.last().get()
    }

    /**
     * Opens whatever screen the code under test started last; the test fails here when nothing was
     * started.
     */
    private fun openNext() = open(shadowOf(app).nextStartedActivity ?: throw AssertionError("No screen was started"))

    private fun closeTop() {
        val top = screens.removeLast().pause()
        screens.last().restart().resume()
        top.stop().destroy()
        idle()
    }

    private fun background() = screens.last().pause().stop().also { idle() }

    private fun foreground() = screens.last().restart().resume().also { idle() }

    /**
     * Keeps only the first word of each FirebaseAnalytics log message, so assertions ignore
     * whatever follows it.
     */
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.substringBefore(' ') }

    @After
    fun closeScreens() {
        idle()
        // runCatching lets teardown go on when a controller is already past a state, such as a
        // screen the test has already destroyed.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    @Test
    fun returningToTheForegroundShowsTheSplashAdThenTheScreenAgain() {
        SS.remoteAds = base64(adsJson())
        val main = open(Intent(app, MainActivity::class.java))
        assertTrue(events().containsAll(listOf("cc_p_4", "cc_p_5")))
        // With adModel set, the return to the foreground is expected to start the splash over the
        // main screen.
        SS.adModel = true
        background()
        foreground()
        val splash = openNext()
        assertTrue(splash is FirstActivity)
        assertTrue(openNext() is AdActivity)
        assertTrue(events().contains("cc_p_3"))
        screens.last().get().onBackPressed()
        closeTop()
        assertTrue(splash.isFinishing)
        closeTop()
        assertNull("the splash goes back, not on", shadowOf(app).nextStartedActivity)
        assertTrue(screens.single().get() === main)
        assertEquals("each return to the main screen", 3, events().count { it == "cc_p_4" })
    }

    @Test
    fun goingToTheBackgroundClosesTheAdAndComingBackReloadsExpiredAds() {
        SS.remoteAds = base64(adsJson())
        val main = open(Intent(app, MainActivity::class.java))
        var closed = 0
        TigaShowAds.showInter(INT_LOADING, main, (main as MainActivity).lifecycle) { closed++ }
        val ad = openNext()
        background()
        assertTrue(ad.isFinishing)
        assertEquals(1, closed)
        screens.removeLast().destroy()
        // Moves the clock on by 3,000,000 ms while in the background, so the return triggers a
        // reload. The last assert checks that the native was created at least that long after the
        // interstitial's recorded show time.
        idle(3_000_000)
        foreground()
        assertNull("no splash without adModel", shadowOf(app).nextStartedActivity)
        val shown = TigaShowAds.showTimeList[INT_LOADING]!!
        assertTrue(NAT_OTHER[NAT_OTHER]!!.createTime - shown >= 3_000_000)
    }
}
