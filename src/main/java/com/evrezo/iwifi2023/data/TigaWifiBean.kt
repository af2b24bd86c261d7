/*
 * Holds one Wi-Fi network name; as a data class, equality compares that name.
 */
package com.evrezo.iwifi2023.data

data class TigaWifiBean(val wifiName: String)
