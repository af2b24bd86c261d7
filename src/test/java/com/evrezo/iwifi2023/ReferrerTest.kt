/*
 * Checks the install-referrer lookup that sets SS.radical: 1 for a referrer carrying an ad marker,
 * 0 for any other, and -1 while no answer has come. playStore installs the package, service and
 * intent filter the referrer client looks for. It then binds that service to a local stub that
 * answers with the referrer field, so a test can change the answer before each lookup.
 */
package com.evrezo.iwifi2023

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import com.evrezo.iwifi2023.tools.preference.SS
import com.evrezo.iwifi2023.weight.utils.TigaReferrerUtils
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The Play Store's install referrer service is played by a local binder answering [referrer]. */
class ReferrerTest : AppTest() {
    /**
     * The stub reads this at each call, so a change after playStore still changes the answer.
     */
    private var referrer = ""

    private fun playStore() {
        val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = service.packageName; longVersionCode = 90_000_000 })
        packages.addServiceIfNotPresent(service)
        packages.addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(service, object : IGetInstallReferrerService.Stub() {
            // The stub returns the referrer under the "install_referrer" key.
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        })
    }

    /** The preferences outlive the test, and the next App's start reads them before resetState. */
    @After
    fun uninstall() {
        SS.radical = -1
    }

    @Test
    fun theStartLookupGivesOneForAnAdReferrer() {
        referrer = "utm_source=google-play&utm_medium=cpc&gclid=Cj0KCQ"
        playStore() // comes up after App's first try, which the lookup retries 5 s later
        // Five seconds of looper time reach the retry, which now finds the service.
        idle(5_000)
        assertEquals(1, SS.radical)
    }

    @Test
    fun eachMarkerGivesOneAndAnotherReferrerZero() {
        playStore()
        // Each marker alone gives 1, and an organic store referrer gives 0.
        val expected = mapOf(
            "fb4a" to 1, "gclid=x" to 1, "utm_source=(not%20set)" to 1, "utm_medium=(not set)" to 1,
            "utm_source=youtubeads" to 1, "utm_source=google-play&utm_medium=organic" to 0,
        )
        for ((value, result) in expected) {
            referrer = value
            // The reset before each lookup keeps a 1 left from an earlier pass from satisfying the
            // assertion.
            SS.radical = -1
            TigaReferrerUtils.doReferrer()
            idle()
            assertEquals(value, result, SS.radical)
        }
    }

    @Test
    fun noReferrerGivesMinusOneAndTheNextStartAsksAgain() {
        // With no service for 60 s of looper time, the lookup stops retrying and leaves -1.
        idle(60_000) // App's lookup gives up
        assertEquals(-1, SS.radical)
        referrer = "fb4a"
        playStore()
        // A fresh call, as the next start would make, finds the service that is there now.
        TigaReferrerUtils.doReferrer()
        idle()
        assertEquals(1, SS.radical)
    }
}
