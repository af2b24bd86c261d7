/*
 * Checks TigaLocationActivity, opened from the VPN tab's server button: the rows it lists, which
 * row is marked as in use, and what a choice does while connected and while disconnected. choose()
 * replays the result round trip by hand. It takes the request intent the main screen started and
 * feeds the location screen's result code back into the main screen, then runs the looper.
 */
package com.evrezo.iwifi2023.vpn

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.ui.main.MainActivity
import com.evrezo.iwifi2023.ui.main.TigaLocationActivity
import com.evrezo.iwifi2023.weight.utils.VpnUtils
import com.github.shadowsocks.Core
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class VpnLocationTest : VpnTest() {

    private fun openLocation(main: MainActivity): TigaLocationActivity {
        main.findViewById<View>(R.id.vpn_smart).performClick()
        // The click must put the location screen on top; otherwise the cast throws.
        return top() as TigaLocationActivity
    }

    private val TigaLocationActivity.rows: List<View>
        get() = findViewById<RecyclerView>(R.id.recyclerView_location).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private val View.name get() = findViewById<TextView>(R.id.country_tv).text.toString()
    private val View.flag get() = shadowOf(findViewById<ImageView>(R.id.country_iv).drawable).createdFromResId
    /**
     * A row counts as chosen when its name is drawn in the black colour.
     */
    private val View.chosen get() = findViewById<TextView>(R.id.country_tv).currentTextColor == ContextCompat.getColor(context, R.color.black)

    /** Taps the server and hands its result back to the main screen as the system would. */
    private fun TigaLocationActivity.choose(main: MainActivity, name: String) {
        // single() fails if no row, or more than one row, has that name.
        rows.single { it.name == name }.performClick()
        assertTrue(isFinishing)
        val request = shadowOf(main).nextStartedActivityForResult.intent
        settle()
        shadowOf(main).receiveResult(request, shadowOf(this).resultCode, null)
        idle()
    }

    @Test
    fun theListMarksTheServerInUseAndAnotherChoiceReconnectsToIt() {
        servers(server("127.0.0.1", "Local-1", code = "US"), server("127.0.0.2", "Local-2", code = "DE"),
            server("127.0.0.3", "Down", reachable = false))
        val main = openMain()
        connect(main)
        val used = Core.currentProfile!!.name
        // The connect may land on either reachable server, so other is whichever is not in use.
        val other = if (used == "Local-1") "Local-2" else "Local-1"
        val location = openLocation(main)
        // Smart Server comes first, then every configured server in order, the unreachable one
        // included.
        assertEquals(listOf("Smart Server", "Local-1", "Local-2", "Down"), location.rows.map { it.name })
        assertEquals(listOf(used), location.rows.filter { it.chosen }.map { it.name })
        // Smart Server uses the de_lo drawable, and the servers use the mipmap flags named by
        // their codes US and DE.
        assertEquals(listOf(R.drawable.de_lo, R.mipmap.us, R.mipmap.de), location.rows.take(3).map { it.flag })
        location.choose(main, other)
        assertEquals(Activity.RESULT_OK, shadowOf(location).resultCode)
        assertEquals(other, VpnUtils.getChoosed().name)
        // A new choice while connected first disconnects, then connects to the chosen server.
        assertEquals("Disconnecting…", main.status)
        waitUntil("the connection to $other") { main.status == "VPN on" && Core.currentProfile!!.name == other }
        val result = result()
        assertEquals(0, result.type)
        result.assertShows(R.drawable.rv_s, "Connected successfully", other)
    }

    @Test
    fun aChoiceWhileDisconnectedWaitsForTheNextConnectWhichPingsItAlone() {
        servers(server("127.0.0.1", "Local-1"), server("127.0.0.3", "Down", reachable = false))
        consented()
        val main = openMain()
        val location = openLocation(main)
        // While disconnected, the Smart Server row is the one marked.
        assertEquals(listOf("Smart Server"), location.rows.filter { it.chosen }.map { it.name })
        location.choose(main, "Down")
        idle(5000)
        // A choice alone starts no connect; the state is still null five seconds later.
        assertNull(main.vpn.viewModel.stateData.value)
        // The next tap tries only the chosen unreachable server, so the connect fails with result
        // type 2.
        main.tap()
        waitUntil("the failed connect") { ShadowToast.getTextOfLatestToast() == "Connection failed, please try again" }
        val result = result()
        assertEquals(2, result.type)
        result.assertShows(R.drawable.rv_f, "Connection failed, please try again", "Down")
    }
}
