/*
 * Covers tapping a network in the Wi-Fi tab's scan list. With overlay permission the tap opens an
 * input dialog named after the row. Connecting with an empty password keeps the dialog, while a
 * password shows a scan view for 3 s before the result screen opens with link false. Without the
 * permission a dialog asks first: cancel toasts and closes, while OK asks the overlay settings. A
 * granted result then opens the input dialog.
 */
package com.evrezo.iwifi2023

import android.app.Activity
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evrezo.iwifi2023.ui.result.WifiResultActivity
import com.evrezo.iwifi2023.weight.dialog.TigaInputDialog
import com.evrezo.iwifi2023.weight.dialog.TigaPermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

class WifiPasswordTest : WifiAppTest() {

    @Test
    fun aPasswordForTheTappedNetworkLeadsToTheResultScreen() {
        ShadowSettings.setCanDrawOverlays(true)
        val (main, tab) = openWifiTab()
        wifiOn("Home", "Cafe")
        // Row 1 is Cafe, the second network broadcast.
        tab.binding.recyclerViewWifi.getChildAt(1).performClick()
        val input = popup<TigaInputDialog>(main)!!
        assertEquals("Cafe", input.findViewById<TextView>(R.id.input_name).text.toString())
        input.findViewById<View>(R.id.input_connect).performClick()
        // With an empty password the dialog is still attached after 3 s, so no connection was
        // tried.
        idle(3000)
        assertTrue(input.isAttachedToWindow)
        input.findViewById<EditText>(R.id.input_content).setText("secret")
        input.findViewById<View>(R.id.input_connect).performClick()
        // At 2.9 s the scan view still shows and no result has opened. The next 100 ms reach 3 s,
        // when the result screen opens and the dialog is removed.
        idle(2900)
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.scan_view).visibility)
        idle(100)
        val result = top() as WifiResultActivity
        assertNull(popup<TigaInputDialog>(main))
        assertEquals("Cafe", result.binding.linkName.text.toString())
        // The default of true makes a missing extra fail as well as a true one.
        assertFalse(result.intent.getBooleanExtra("link", true))
    }

    @Test
    fun tryingAgainFromTheResultAsksAfreshForTheNextNetwork() {
        ShadowSettings.setCanDrawOverlays(true)
        val (main, tab) = openWifiTab()
        wifiOn("Home", "Cafe")
        tab.binding.recyclerViewWifi.getChildAt(1).performClick()
        val first = popup<TigaInputDialog>(main)!!
        first.findViewById<EditText>(R.id.input_content).setText("secret")
        first.findViewById<View>(R.id.input_connect).performClick()
        idle(3000)
        // Trying again finishes the result screen, so the main screen is back on top.
        top().findViewById<View>(R.id.link_again).performClick()
        assertEquals(main, top())
        tab.binding.recyclerViewWifi.getChildAt(0).performClick()
        val input = popup<TigaInputDialog>(main)!!
        assertEquals("Home", input.findViewById<TextView>(R.id.input_name).text.toString())
        // The new dialog starts in its edit state with an empty field rather than the first
        // dialog's scan state and text.
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.edit_view).visibility)
        assertEquals("", input.findViewById<EditText>(R.id.input_content).text.toString())
    }

    @Test
    fun withoutOverlayPermissionThePermissionDialogAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false)
        val (main, tab) = openWifiTab()
        wifiOn("Home")
        tab.binding.recyclerViewWifi.getChildAt(0).performClick()
        popup<TigaPermissionDialog>(main)!!.findViewById<View>(R.id.per_cancel).performClick()
        assertEquals("Permission not obtained!", ShadowToast.getTextOfLatestToast())
        assertNull(popup<TigaPermissionDialog>(main))
        // Cancel starts no settings screen.
        assertNull(shadowOf(main).nextStartedActivityForResult)

        tab.binding.recyclerViewWifi.getChildAt(0).performClick()
        popup<TigaPermissionDialog>(main)!!.findViewById<View>(R.id.per_ok).performClick()
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.action)
        // The request names this app's package, so the settings open on its entry.
        assertEquals(Uri.parse("package:${app.packageName}"), settings.intent.data)
        assertNull(popup<TigaInputDialog>(main))
        ShadowSettings.setCanDrawOverlays(true)
        // The result goes back to the main screen, which checks the permission again and now opens
        // the input dialog.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals("Home", popup<TigaInputDialog>(main)!!.findViewById<TextView>(R.id.input_name).text.toString())
    }
}
