/*
 * Wraps the platform Wi-Fi and connectivity services for one Context. It covers turning Wi-Fi on
 * or off, scanning, reading facts about the current connection, and joining or forgetting
 * networks. The toggles open the system Wi-Fi settings screen on Android 10 (Q) and later, and set
 * the radio state directly on older versions. The connection readers go through getInfo() and
 * return fixed placeholders or 0 when it is null. Joining has two paths: connectByConfig adds and
 * enables a WifiConfiguration through the legacy API, and connectByP2P (Q and later) requests a
 * WPA2 network and binds the process to it through the stored networkCallback.
 */
package com.evrezo.iwifi2023.weight.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.provider.Settings
import android.text.format.Formatter
import android.util.Log
import androidx.annotation.RequiresApi

import java.util.Locale

class MyWifiManager(private val context: Context) {
    private val TAG = "manager===>"
    private val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var listener: (() -> Unit)? = null
    fun onListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * Q is API level 29; openWifi and closeWifi branch on this.
     */
    fun isAtLeastQ(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Does nothing when Wi-Fi is already on. On Q and later an ordinary app cannot change the
     * radio state, so the user is sent to the settings screen to switch it on.
     */
    fun openWifi() {
        if (!manager!!.isWifiEnabled) {
            if (isAtLeastQ()) {
                context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } else {
                manager!!.isWifiEnabled = true
            }
        }
    }

    /**
     * Mirror of openWifi: does nothing when Wi-Fi is already off.
     */
    fun closeWifi() {
        if (manager!!.isWifiEnabled) {
            if (isAtLeastQ()) {
                context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } else {
                manager!!.isWifiEnabled = false
            }
        }
    }

    fun startScanWifi() {
        manager?.startScan()
    }

    /**
     * Returns the results the system currently holds, which may come from a scan older than the
     * last startScanWifi call; throws if the Wi-Fi service was not obtained.
     */
    fun getResult(): List<ScanResult> {
        return manager?.scanResults!!
    }

    fun getInfo(): WifiInfo? {
        return manager?.connectionInfo
    }

    @Suppress("DEPRECATION")
    fun disconnectWifi() {
        manager?.disconnect()
    }

    /**
     * The SSID is reported wrapped in double quotes, so they are stripped. An empty name, or one
     * containing "unknown" in any case (such as "<unknown ssid>" when the name is hidden from the
     * app), falls back to "Wifi".
     */
    fun getWifiName(): String {
        if (getInfo() != null) {
            val wifiName = getInfo()!!.ssid.replace("\"", "")
            if (wifiName.isNotEmpty() && !wifiName.contains("unknown", true)) {
                return wifiName
            }
        }
        return "Wifi"
    }

    /**
     * Matches substrings of the capabilities string case-insensitively, checking WPA first:
     * "[WPA2-PSK-CCMP][ESS]" gives "WPA", "[WEP][ESS]" gives "WEP" and "[ESS]" gives "NONE". An
     * empty string, or no Wi-Fi service, gives "FAIL". These are the type names connectByConfig
     * switches on.
     */
    fun getEncrypt(scanResult: ScanResult): String {
        if (manager != null) {
            val capabilities = scanResult.capabilities
            if (capabilities.isNotEmpty()) {
                return when {
                    capabilities.contains("wpa", true) -> {
                        "WPA"
                    }
                    capabilities.contains("wep", true) -> {
                        "WEP"
                    }
                    else -> {
                        "NONE"
                    }
                }
            }
        }
        return "FAIL"
    }

    /**
     * Link speed in Mbps as reported by WifiInfo, or 0 when there is no connection info.
     */
    fun getSpeed(): Int {
        if (getInfo() != null) {
            Log.d(TAG, "getSpeed: ${getInfo()!!.linkSpeed}")
            return getInfo()!!.linkSpeed
        }
        return 0
    }

    /**
     * Converts Mbps to bytes per second: ×0.125 gives MB/s and ×1024×1024 gives bytes. For 72
     * Mbps, 72×0.125 = 9 and 9×1048576 = 9437184 bytes, which formatFileSize renders for the
     * locale (about 9.4 MB where it counts in powers of 1000) before "/s" is appended.
     */
    fun getMbs(): String {
        if (getInfo() != null) {
            val mbs =
                Formatter.formatFileSize(context, (getInfo()!!.linkSpeed * 0.125 * 1024 * 1024).toLong())
            Log.d(TAG, "getMbs: $mbs")
            return "$mbs/s"
        }
        return "0KB/s"
    }

    /**
     * WifiInfo holds the IPv4 address as an int in little-endian byte order, which formatIpAddress
     * turns into dotted form.
     */
    fun getIp(): String {
        if (getInfo() != null) {
            val ip = Formatter.formatIpAddress(getInfo()!!.ipAddress)
            Log.d(TAG, "getIp: $ip")
            return ip
        }
        return "0.0.0.0"
    }

    /**
     * The BSSID of the access point, upper-cased; a null or blank value falls back to the all-zero
     * placeholder.
     */
    fun getMac(): String {
        if (getInfo() != null) {
            val mac = getInfo()!!.bssid?.uppercase(Locale.ROOT)
            Log.d(TAG, "getMac: $mac")
            if (mac != null && mac.isNotBlank()) {
                return mac
            }
        }
        return "00:00:00:00:00:00"
    }


    /**
     * Holds the callback of the latest connectByP2P request so that the next call can unregister
     * it first.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private var networkCallback: NetworkCallback? = null

    /**
     * Saved configurations keep SSIDs in double quotes, so the name is wrapped before comparing.
     * Every matching entry is removed and the list is saved after each removal.
     */
    fun forgetWifi(wifiName: String) {
        val ssid = "\"$wifiName\""
        if (manager != null) {
            val configuredNetworks = manager.configuredNetworks
            for (i in configuredNetworks.indices) {
                val wifiConfiguration = configuredNetworks[i]
                if (wifiConfiguration.SSID == ssid) {
                    manager.removeNetwork(wifiConfiguration.networkId)
                    manager.saveConfiguration()
                }
            }
        }
    }

    /**
     * Quotes ssid and pwd as the legacy API expects and removes a single saved entry with the same
     * SSID. It then builds a configuration for type ("NONE", "WEP" or "WPA") and disconnects,
     * adds, enables and reconnects. Any other type leaves key management empty.
     */
    @Suppress("DEPRECATION")
    fun connectByConfig(ssid: String, pwd: String, type: String) {
        val newSSID = "\"$ssid\""
        val newPwd = "\"$pwd\""

        val wifiConfig = WifiConfiguration()
        wifiConfig.allowedAuthAlgorithms.clear()
        wifiConfig.allowedGroupCiphers.clear()
        wifiConfig.allowedKeyManagement.clear()
        wifiConfig.allowedPairwiseCiphers.clear()
        wifiConfig.allowedProtocols.clear()
        wifiConfig.SSID = newSSID

        //获取配置网络
        var existingConfig: WifiConfiguration? = null
        // Throws if the Wi-Fi service was not obtained.
        val configuredNetworks = manager?.configuredNetworks
        var dup = false
        // keep the match only when exactly one saved network has this SSID
        for (config in configuredNetworks!!) {
            if (config.SSID == newSSID) {
                // Worked case: for saved SSIDs [A, B, A], the first A sets dup and is kept, and
                // the second A resets the match to null and stops the loop.
                if (dup) {
                    existingConfig = null
                    break
                } else dup = true
                existingConfig = config
            } else {
                continue
            }
        }

        //删除配置网络
        existingConfig?.let {
            manager!!.removeNetwork(it.networkId)
            manager.saveConfiguration()
        }

        when (type) {
            //无
            "NONE" -> {
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }
            //WEP
            "WEP" -> {
                // Both open and shared-key authentication are allowed. The quoted key goes in slot
                // 0, which is also set as the transmit key.
                wifiConfig.hiddenSSID = true
                wifiConfig.wepKeys[0] = newPwd
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wifiConfig.wepTxKeyIndex = 0
            }

            // WPA
            "WPA" -> {
                // A quoted preSharedKey is read as an ASCII passphrase rather than a 64-digit hex
                // key.
                wifiConfig.preSharedKey = newPwd
                wifiConfig.hiddenSSID = true
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                // TKIP and CCMP are both allowed for group and pairwise ciphers, so both WPA and
                // WPA2 access points can match.
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                wifiConfig.status = WifiConfiguration.Status.ENABLED
            }
            else -> {}
        }
        // enableNetwork with true disables the other saved networks so this one is attempted;
        // addNetwork returns -1 when the configuration is rejected.
        manager!!.disconnect()
        val networkId = manager.addNetwork(wifiConfig)
        manager.enableNetwork(networkId, true)
        manager.reconnect()
    }

    /**
     * Asks for a WPA2-Personal network with this exact SSID through WifiNetworkSpecifier; the
     * system shows its own dialog for the user to approve it.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun connectByP2P(ssid: String, pwd: String) {
        val specifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .setWpa2Passphrase(pwd)
            .build()
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier)
            .build()
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Once the requested WPA2 network is available, the whole process is bound to it until it
        // is lost. It is requested without the internet capability, in place of an earlier request.
        networkCallback?.let { manager.unregisterNetworkCallback(it) }
        networkCallback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                //网络流量走Wifi
                manager.bindProcessToNetwork(network)
            }

            // Unbinding returns the process to the default network.
            override fun onLost(network: Network) {
                super.onLost(network)
                manager.bindProcessToNetwork(null)
            }

            override fun onUnavailable() {
                super.onUnavailable()
            }
        }
        // The request stays active until its callback is unregistered, which happens only at the
        // start of the next connectByP2P call.
        manager.requestNetwork(request, networkCallback!!)
    }
}
