package com.evrezo.iwifi2023

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrezo.iwifi2023.ui.main.MainActivity
import com.evrezo.iwifi2023.ui.main.TigaWifiFragment
import java.net.InetAddress
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo

/**
 * Plays the device's Wi-Fi for the Wi-Fi tab and the screens it opens, on a phone tall enough to
 * show rows of the scan list under the tab's ad.
 */
@Config(qualifiers = "h800dp")
abstract class WifiAppTest : AppTest() {
    val wifi: WifiManager get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val permissions = arrayOf(
        Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /** The main screen as a user reaches its Wi-Fi tab: the guide skipped, the tab tapped. */
    fun openWifiTab(grant: Boolean = true): Pair<MainActivity, TigaWifiFragment> {
        if (grant) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        val main = launch(MainActivity::class.java)
        idle(5000)
        main.window.decorView.findViewById<View>(R.id.guide_skip).performClick()
        (main.binding.mainTab.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<TigaWifiFragment>().single()
    }

    /** The system's broadcast that Wi-Fi is on, with the networks around. */
    fun wifiOn(vararg ssids: String) {
        shadowOf(wifi).setScanResults(ssids.map { ScanResult().apply { SSID = it } })
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED))
        idle(1100)
    }

    fun connection(ssid: String, speed: Int) {
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID(ssid)
            shadowOf(it).setBSSID("aa:bb:cc:dd:ee:ff")
            shadowOf(it).setInetAddress(InetAddress.getByName("192.168.1.7"))
            shadowOf(it).setLinkSpeed(speed)
        })
    }

    fun names(tab: TigaWifiFragment): List<String> {
        val list = tab.binding.recyclerViewWifi
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.wifi_tv).text.toString() }
    }

    inline fun <reified T : View> popup(activity: Activity): T? {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<T>().singleOrNull()
    }
}
