/*
 * Checks the Wi-Fi tab against system broadcasts. With permissions granted, the main screen
 * registers a WifiBroadcastReceiver. The tab then lists scan results without empty SSIDs and shows
 * the connected network. The receiver goes once the screen is destroyed. A disconnect and Wi-Fi
 * turning off change the header and the visible views, and denied permissions leave no receiver.
 */
package com.evrezo.iwifi2023

import android.content.Intent
import android.content.pm.PackageManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import com.evrezo.iwifi2023.weight.utils.WifiBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

class WifiTabTest : WifiAppTest() {

    private fun receiverRegistered() =
        shadowOf(app).registeredReceivers.any { it.broadcastReceiver is WifiBroadcastReceiver }

    private fun network(state: NetworkInfo.State) {
        // The detailed state follows the state, so the broadcast's NetworkInfo stays consistent.
        val detailed = if (state == NetworkInfo.State.CONNECTED) NetworkInfo.DetailedState.CONNECTED
            else NetworkInfo.DetailedState.DISCONNECTED
        // Type 1 is ConnectivityManager.TYPE_WIFI, and the network is marked available.
        val info = ShadowNetworkInfo.newInstance(detailed, 1, 0, true, state)
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info))
        idle()
    }

    @Test
    fun grantedTabShowsTheConnectedNetworkAndTheScanListUntilTheScreenCloses() {
        val (main, tab) = openWifiTab()
        assertTrue(receiverRegistered())
        // The empty SSID is dropped, leaving two rows.
        wifiOn("Home", "", "Cafe")
        assertEquals(listOf("Home", "Cafe"), names(tab))
        connection("Home", 72)
        network(NetworkInfo.State.CONNECTED)
        assertEquals("Home", tab.binding.wifiName.text.toString())
        assertEquals("Home", tab.binding.wifiConnect.text.toString())
        assertEquals(app.getString(R.string.wifi_connected), tab.binding.wifiHint.text.toString())
        main.finish()
        // Settling destroys the finished screen, which unregisters the receiver.
        settle()
        assertFalse(receiverRegistered())
    }

    @Test
    fun disconnectKeepsTheListWifiOffHidesItAndScansWhileOffChangeNothing() {
        val (_, tab) = openWifiTab()
        wifiOn("Home")
        connection("Home", 72)
        network(NetworkInfo.State.CONNECTED)
        network(NetworkInfo.State.DISCONNECTED)
        // After a disconnect the header shows the no-Wi-Fi texts, but the list view stays visible.
        assertEquals(app.getString(R.string.no_wifi), tab.binding.wifiName.text.toString())
        assertEquals(app.getString(R.string.wifi_not), tab.binding.wifiHint.text.toString())
        assertEquals(View.VISIBLE, tab.binding.wifiView.visibility)
        // Scans arriving while Wi-Fi is off leave the list as it was, so the adapter keeps Home as
        // its one item.
        shadowOf(wifi).setScanResults(emptyList())
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED))
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        idle()
        assertEquals(View.GONE, tab.binding.wifiView.visibility)
        assertEquals(View.VISIBLE, tab.binding.noWifiView.visibility)
        assertEquals(1, tab.binding.recyclerViewWifi.adapter!!.itemCount)
    }

    @Test
    fun newScanResultsReplaceTheList() {
        val (_, tab) = openWifiTab()
        wifiOn("Home")
        // An empty SSID is filtered here as well.
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = "" }, ScanResult().apply { SSID = "Cafe" }))
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        idle()
        assertEquals(listOf("Cafe"), names(tab))
    }

    @Test
    fun deniedPermissionsRegisterNoReceiver() {
        val (main, _) = openWifiTab(grant = false)
        // Denied permissions make the main screen request them, and the test answers that request
        // as denied.
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        assertFalse(receiverRegistered())
    }
}
