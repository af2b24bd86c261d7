/*
 * Checks where the result screen's back button leaves MainActivity: after a connect it switches to
 * the Wi-Fi tab, after a disconnect it stays on the VPN tab. Permissions and consent are granted
 * first, so the tap connects at once and the Wi-Fi tab asks for nothing.
 */
package com.evrezo.iwifi2023.vpn

import com.evrezo.iwifi2023.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VpnResultTest : VpnTest() {

    @Test
    fun backSwitchesTheMainScreenToTheWifiTabOnlyAfterASuccess() {
        wifiPermitted()
        consented()
        servers(server("127.0.0.1", "Local-1"))
        val main = openMain()
        main.tap()
        result().binding.resultVpnBack.performClick()
        assertTrue(top() is MainActivity)
        main.shows(1)
        main.tab(0)
        main.tap()
        val disconnected = result()
        assertEquals(1, disconnected.type)
        disconnected.binding.resultVpnBack.performClick()
        assertTrue(top() is MainActivity)
        main.shows(0)
    }
}
