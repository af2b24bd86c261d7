/*
 * Drives the Wi-Fi tab's information and test buttons and the screens they lead to. Each button
 * passes through the loading screen and its interstitial, which the tests close with back before
 * checking the next screen. The information screen lists the connection's details, and the test
 * screen marks video qualities by link speed. Both screens toast a failure when there is no
 * WifiManager. Each of the result screen's buttons finishes that screen, and some also reopen the
 * loading screen or switch the main screen to its VPN tab.
 */
package com.evrezo.iwifi2023

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrezo.iwifi2023.ui.main.MainActivity
import com.evrezo.iwifi2023.ui.main.TigaVpnFragment
import com.evrezo.iwifi2023.ui.other.TigaInformationActivity
import com.evrezo.iwifi2023.ui.other.TigaLoadingActivity
import com.evrezo.iwifi2023.ui.other.TigaTestActivity
import com.evrezo.iwifi2023.ui.result.WifiResultActivity
import com.google.android.gms.ads.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowToast

class NetworkScreensTest : WifiAppTest() {

    /** Taps a button of the Wi-Fi tab and closes the scan interstitial that the loading screen shows. */
    private fun afterTheScanAd(main: MainActivity, button: Int): Activity {
        main.findViewById<View>(button).performClick()
        // The looper steps inside waitUntil give the loading screen time to load and show the
        // interstitial.
        waitUntil("the scan interstitial") { top() is AdActivity }
        // Back on the AdActivity closes the interstitial, which lets the loading screen go on to
        // the screen the button asked for.
        top().onBackPressed()
        // Both screens must be gone, because the loading screen finishes only after the ad closes,
        // and top() could still return it.
        waitUntil("the next screen") { top() !is AdActivity && top() !is TigaLoadingActivity }
        return top()
    }

    /**
     * Collects the text of every TextView under the view, depth first, so assertions don't depend
     * on the layout's ids.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The qualities marked with the speed icon, and the recommendation. */
    private fun rating(test: TigaTestActivity): Pair<List<String>, String> {
        // Gives the test screen a second of looper time to apply its rating before the icons are
        // read.
        idle(1000)
        val marked = listOf(R.id.test_v1, R.id.test_v2, R.id.test_v3, R.id.test_v4)
            .map { test.findViewById<TextView>(it) }
            .filter { shadowOf(it.compoundDrawables[1]).createdFromResId == R.drawable.ty }
        return marked.map { it.text.toString() } to test.binding.testVideo.text.toString()
    }

    @Test
    fun informationButtonShowsTheConnectionAfterTheScanAd() {
        connection("Home", 72)
        val (main, _) = openWifiTab()
        val info = afterTheScanAd(main, R.id.wifi_information) as TigaInformationActivity
        // The BSSID was set in lower case in connection, so the screen shows it upper-cased.
        assertTrue(texts(info.binding.root).containsAll(listOf("Home", "192.168.1.7", "AA:BB:CC:DD:EE:FF", "9.44 MB/s")))
    }

    @Test
    fun backDuringTheScanReturnsToTheTab() {
        val (main, _) = openWifiTab()
        // Frames only as the clock moves, so the 6 s scan is still turning when back is tapped.
        ShadowChoreographer.setPaused(true)
        main.findViewById<View>(R.id.wifi_information).performClick()
        // top() settles first, so the loading screen started by the click is already on the stack.
        val loading = top() as TigaLoadingActivity
        idle(3000)
        loading.findViewById<View>(R.id.loading_back).performClick()
        // Settling destroys the finished loading screen and resumes the main screen. The 5 s idle
        // then runs past the scan's end, so any late start of a further screen would change top().
        settle()
        idle(5000)
        assertEquals(main, top())
    }

    @Test
    fun testButtonRatesTheSpeedAfterTheScanAd() {
        connection("Home", 25)
        val (main, _) = openWifiTab()
        val test = afterTheScanAd(main, R.id.wifi_test) as TigaTestActivity
        // A link speed of 25 lands in the same band as 1080P, with three qualities marked.
        assertEquals(listOf("360P", "720P", "1080P") to "According to your speed,We\nrecommend 1080P videos", rating(test))
    }

    @Test
    fun eachSpeedBandMarksItsQualities() {
        openWifiTab()
        val default = app.getString(R.string.video_speed_content)
        // The bands are: 0 marks none and keeps the default text, 5 marks 360P, 15 marks up to
        // 720P, and 40 marks all four. Launching the test screen directly skips the loading
        // screen, and each new screen reads the connection set just before it.
        for ((speed, expected) in listOf(
            0 to (emptyList<String>() to default),
            5 to (listOf("360P") to "According to your speed,We\nrecommend 360P videos"),
            15 to (listOf("360P", "720P") to "According to your speed,We\nrecommend 720P videos"),
            40 to (listOf("360P", "720P", "1080P", "4K") to "According to your speed,We\nrecommend 4K videos"),
        )) {
            connection("Home", speed)
            assertEquals("speed $speed", expected, rating(launch(TigaTestActivity::class.java)))
        }
    }

    @Test
    fun withoutWifiInformationBothScreensToastTheFailure() {
        openWifiTab()
        // A device without Wi-Fi: no WifiManager, so no connection information.
        Shadow.extract<ShadowContextImpl>(app.baseContext).removeSystemService(Context.WIFI_SERVICE)
        val fail = app.getString(R.string.fail_network_hint)
        launch(TigaInformationActivity::class.java)
        assertEquals(fail, ShadowToast.getTextOfLatestToast())
        // Resetting the toast keeps the second check from passing on the first screen's toast.
        ShadowToast.reset()
        launch(TigaTestActivity::class.java)
        assertEquals(fail, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resultButtonsCloseOpenTheLoadingScreenOrSwitchToTheVpnTab() {
        val (main, _) = openWifiTab()
        fun result(button: Int) {
            // The result screen reads the network name and the "link" flag from these extras.
            val result = launch(WifiResultActivity::class.java, Bundle().apply {
                putString("wifiName", "Cafe")
                putBoolean("link", false)
            })
            assertEquals("Cafe", result.binding.linkName.text.toString())
            result.findViewById<View>(button).performClick()
            idle()
            assertTrue(result.isFinishing)
        }
        result(R.id.link_again)
        result(R.id.link_back)
        // The information and test buttons ask for the loading screen with type 0 and 1.
        // nextStartedActivity consumes each intent, so each pass sees only its own.
        for ((button, type) in listOf(R.id.link_information to 0, R.id.link_test to 1)) {
            result(button)
            val loading = shadowOf(app).nextStartedActivity
            assertEquals(TigaLoadingActivity::class.java.name, loading.component!!.className)
            assertEquals(type, loading.getIntExtra("type", -1))
        }
        // The VPN button returns to the main screen on tab 0, even though openWifiTab had switched
        // to the Wi-Fi tab.
        result(R.id.link_vpn)
        assertEquals(main, top())
        assertEquals(0, main.binding.mainTab.currentTab)
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<TigaVpnFragment>().single().isVisible)
    }
}
