/*
 * Turns three Wi-Fi broadcasts into calls on a WifiCallback. Adapter state changes become
 * disabled, enabled or unknown, and network state changes become connected or disconnected. New
 * scan results become a list change. The receiver keeps no state, and whoever registers it chooses
 * which actions reach onReceive.
 */
package com.evrezo.iwifi2023.weight.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager

/**
 * Hands the Wi-Fi state, connection and scan broadcasts on to the callback.
 */
class WifiBroadcastReceiver(private val callback: WifiCallback) : BroadcastReceiver() {

    interface WifiCallback {
        fun wifiDisabled()
        fun wifiEnabled()
        fun wifiUnknown()
        fun wifiUnConnect()
        fun wifiConnected()
        fun wifiListChange()
    }

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                // The enabling and disabling transition states match no branch and are dropped. A
                // missing extra counts as unknown.
                when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                    WifiManager.WIFI_STATE_DISABLED -> callback.wifiDisabled()
                    WifiManager.WIFI_STATE_ENABLED -> callback.wifiEnabled()
                    WifiManager.WIFI_STATE_UNKNOWN -> callback.wifiUnknown()
                }
            }
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                // A missing extra gives null, and states such as connecting fall to the empty
                // branch, so only settled states reach the callback.
                when (info?.state) {
                    NetworkInfo.State.CONNECTED -> callback.wifiConnected()
                    NetworkInfo.State.DISCONNECTED -> callback.wifiUnConnect()
                    else -> {}
                }
            }
            WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> callback.wifiListChange()
        }
    }
}
