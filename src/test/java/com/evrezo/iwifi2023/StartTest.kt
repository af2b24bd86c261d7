/*
 * Follows a cold start from FirstActivity. The launch screen shows the loading interstitial, and
 * closing it with back leads to MainActivity, after which the launch screen has finished. The main
 * screen opens with its VPN fragment visible and the VPN guide view added straight to the decor
 * view.
 */
package com.evrezo.iwifi2023

import android.view.ViewGroup
import com.evrezo.iwifi2023.ui.first.FirstActivity
import com.evrezo.iwifi2023.ui.main.MainActivity
import com.evrezo.iwifi2023.ui.main.TigaVpnFragment
import com.evrezo.iwifi2023.weight.dialog.TigaVpnGuideDialog
import com.google.android.gms.ads.AdActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun coldStartShowsTheLoadingAdThenTheMainScreen() {
        val first = launch(FirstActivity::class.java)
        waitUntil("the loading interstitial") { top() is AdActivity }
        top().onBackPressed()
        waitUntil("the main screen") { top() is MainActivity }
        assertTrue(first.isFinishing)
        val main = top() as MainActivity
        assertTrue(main.supportFragmentManager.fragments[0] is TigaVpnFragment)
        assertTrue(main.supportFragmentManager.fragments[0].isVisible)
        val decor = main.window.decorView as ViewGroup
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is TigaVpnGuideDialog })
    }
}
