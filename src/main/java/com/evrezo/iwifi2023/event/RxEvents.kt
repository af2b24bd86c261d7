package com.evrezo.iwifi2023.event

object RxEvents {
    /** Switch the main screen to the VPN tab. */
    class VpnActivity

    /** Switch the main screen to the Wi-Fi tab. */
    class WifiActivity

    /** Connect from the VPN tab, as removing its guide does. */
    class VpnConnect
}
