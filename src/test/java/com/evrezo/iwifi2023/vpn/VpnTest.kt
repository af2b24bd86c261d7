package com.evrezo.iwifi2023.vpn

import android.Manifest
import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrezo.iwifi2023.AppTest
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.ui.main.MainActivity
import com.evrezo.iwifi2023.ui.main.TigaVpnFragment
import com.evrezo.iwifi2023.ui.main.TigaWifiFragment
import com.evrezo.iwifi2023.ui.result.VpnResultActivity
import com.evrezo.iwifi2023.weight.dialog.TigaVpnGuideDialog
import com.google.android.gms.ads.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** The VPN tab as a user meets it: the main screen, its buttons, the consent, the ad and the result. */
abstract class VpnTest : AppTest() {

    fun servers(vararg entries: String) = remoteConfig(servers = entries.joinToString(",", "[", "]"))

    /** The VPN consent was given before (VpnService.prepare answers null). */
    fun consented() = ShadowVpnService.setPrepareResult(null)

    /** The Wi-Fi tab's permissions were granted before, so it asks for none. */
    fun wifiPermitted() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    fun openMain(): MainActivity = launch(MainActivity::class.java).also { idle() }

    val MainActivity.vpn get() = supportFragmentManager.fragments.first { it is TigaVpnFragment } as TigaVpnFragment
    val MainActivity.status get() = vpn.binding.vpnStart.text.toString()

    fun MainActivity.tab(index: Int) {
        (binding.mainTab.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        idle()
    }

    /** The tab bar and the fragments agree on the tab shown. */
    fun MainActivity.shows(index: Int) {
        assertEquals(index, binding.mainTab.currentTab)
        assertEquals(index == 0, vpn.isVisible)
        assertEquals(index == 1, supportFragmentManager.fragments.any { it is TigaWifiFragment && it.isVisible })
    }

    fun MainActivity.tap() {
        findViewById<View>(R.id.vpn_tap_view).performClick()
        idle()
    }

    fun MainActivity.guide() = (window.decorView as ViewGroup).let { decor ->
        (0 until decor.childCount).map { decor.getChildAt(it) }.firstOrNull { it is TigaVpnGuideDialog }
    }

    fun Activity.pressBack() {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    /** Closes the VPN interstitial when it comes and returns the result screen shown after it. */
    fun result(): VpnResultActivity {
        waitUntil("the VPN interstitial") { top() is AdActivity }
        top().onBackPressed()
        waitUntil("the VPN result") { top() is VpnResultActivity }
        return top() as VpnResultActivity
    }

    /** Taps connect with consent given and waits for the result screen; returns to the main screen. */
    fun connect(main: MainActivity) {
        consented()
        main.tap()
        waitUntil("the connection") { main.status == "VPN on" }
        assertEquals(0, result().type)
        top().finish()
        settle()
    }

    val VpnResultActivity.type get() = intent.getIntExtra("type", -1)

    fun VpnResultActivity.assertShows(image: Int, hint: String, server: String) {
        assertEquals(image, shadowOf(binding.resultVpnImage.drawable).createdFromResId)
        assertEquals(hint, binding.resultVpnHint.text.toString())
        assertTrue(texts(window.decorView).contains(server))
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun port(server: String) = Regex("\"port\":\\[(\\d+)]").find(server)!!.groupValues[1].toInt()
}
