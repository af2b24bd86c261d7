/*
 * Robolectric tests of the ad layer. They cover parsing the remote config into per-placement id
 * lists, loading and caching ads, daily show and click caps, the review and radical model lists,
 * the anomaly pause, and how interstitials and natives are shown. Each test seeds the cached
 * config through SS.remoteAds, starts loads with loadAd, takes a ready ad by indexing a placement
 * with itself, and advances time with idle so that expiry and cooldowns can be reached. adsJson
 * builds that config and takes the flags and model lists as parameters, so a test can vary one
 * field.
 */
package com.evrezo.iwifi2023

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.ads.TigaAdManager.INT_LOADING
import com.evrezo.iwifi2023.ads.TigaAdManager.INT_VPN
import com.evrezo.iwifi2023.ads.TigaAdManager.NAT_RESULT
import com.evrezo.iwifi2023.ads.TigaAdManager.NAT_VPN
import com.evrezo.iwifi2023.ads.TigaAdParse
import com.evrezo.iwifi2023.ads.TigaShowAds
import com.evrezo.iwifi2023.data.TigaAdsBean
import com.evrezo.iwifi2023.tools.preference.SS
import com.evrezo.iwifi2023.ui.first.FirstActivity
import com.evrezo.iwifi2023.ui.main.MainActivity
import com.evrezo.iwifi2023.ui.main.TigaVpnFragment
import com.evrezo.iwifi2023.weight.utils.TigaAnomalyUtils
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An ad config as the remote value iad holds it: caps of 5 shows and 3 clicks; loading_inter has two
 * ids, L2 listed first; scan_inter has an id but is not among all_ads.
 */
fun adsJson(
    separate: Boolean = true, review: Boolean = true, global: Boolean = true,
    reviewModel: String = "", radicalModel: String = "",
) = """{"show":5,"click":3,"isSeparate":$separate,"isReview":$review,"globalZone":$global,
    "all_ads":["loading_inter","vpn_inter","vpn_native","result_native","other_native"],
    "radical_model":[$radicalModel],"review_model":[$reviewModel],
    "ads_id":{"inter":[{"id":"I","priority":"1","code":""}],"native":[{"id":"N","priority":"1","code":""}]},
    "separate_ads_id":[{"id":"L2","priority":"2","code":"loading_inter"},{"id":"L1","priority":"1","code":"loading_inter"},
    {"id":"S","priority":"1","code":"scan_inter"},{"id":"VI","priority":"1","code":"vpn_inter"},
    {"id":"V","priority":"1","code":"vpn_native"},{"id":"R","priority":"1","code":"result_native"},
    {"id":"O","priority":"1","code":"other_native"}]}"""

/** The ads' and anomaly's clocks run on the looper's time, which idle() moves on. */
@Config(instrumentedPackages = ["com.evrezo.iwifi2023.ads", "com.evrezo.iwifi2023.weight.utils"])
class AdsTest : AppTest() {

    /** The ad config cached by an earlier run, so the first load already uses it. */
    private fun cached(json: String = adsJson()) {
        SS.remoteAds = base64(json)
    }

    /** Lets the loads a test started finish, so no placement is left waiting on a dropped one. */
    @After
    fun finishLoads() = idle()

    /**
     * Valid only for a native placement. The ad unit id is the id from the config, so a test can
     * see which entry was loaded.
     */
    private fun unit(ad: TigaShowAds?) = (ad!!.ad as NativeAd).adUnitId

    @Test
    fun startShowsTheLoadingInterstitialAndTheVpnNative() {
        cached()
        val first = launch(FirstActivity::class.java)
        waitUntil("the loading interstitial") { top() is AdActivity }
        // The test ad's text carries its unit id, so finding L1 shows that the lower priority
        // number won over L2, even though L2 is listed first in the config.
        val ad = top().window.decorView.findViewWithText("Test ad\nL1")
        ad.performClick()
        assertEquals(1, SS.click)
        top().onBackPressed()
        waitUntil("the main screen") { top() is MainActivity }
        assertTrue(first.isFinishing)
        val vpn = (top() as MainActivity).supportFragmentManager.fragments[0] as TigaVpnFragment
        waitUntil("the VPN native") { vpn.binding.adVpn.childCount > 0 }
        val view = vpn.binding.adVpn.getChildAt(0) as NativeAdView
        assertEquals("Test ad V", (view.headlineView as TextView).text)
        // Two shows are counted: the loading interstitial and the VPN native.
        assertEquals(2, SS.show)
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }

    @Test
    fun adIdsFollowTheSeparateOrSharedConfig() {
        val separate = Gson().fromJson(adsJson(), TigaAdsBean::class.java)
        val ids = TigaAdParse.getAds(separate, TigaAdParse.getAdsSetting(separate))!!
        // Ids come back ordered by priority, not by their order in the config. scan_inter has an
        // id but is absent from all_ads, so it gets an empty list. Every TigaAdManager placement
        // gets a key.
        assertEquals(listOf("L1" to 1, "L2" to 2), ids["loading_inter"]!!.map { it.id to it.sortId })
        assertEquals(listOf("Native"), ids["vpn_native"]!!.map { it.type })
        assertEquals(emptyList<Any>(), ids["scan_inter"])
        assertEquals(TigaAdManager.values().size, ids.size)

        val shared = Gson().fromJson(adsJson(separate = false), TigaAdsBean::class.java)
        val sharedIds = TigaAdParse.getAds(shared, TigaAdParse.getAdsSetting(shared))!!
        // With isSeparate false, each placement takes the shared inter or native list instead of
        // its own ids.
        assertEquals(listOf("I"), sharedIds["loading_inter"]!!.map { it.id })
        assertEquals(listOf("N"), sharedIds["result_native"]!!.map { it.id })
        assertEquals(emptyList<Any>(), sharedIds["scan_inter"])

        // Empties the shared inter list and sets the native priority to 4, so interstitial
        // placements get nothing and natives carry 4 as their sortId.
        val nativeOnly = Gson().fromJson(adsJson(separate = false)
            .replace("""[{"id":"I","priority":"1","code":""}]""", "[]")
            .replace(""""id":"N","priority":"1"""", """"id":"N","priority":"4""""), TigaAdsBean::class.java)
        val nativeIds = TigaAdParse.getAds(nativeOnly, TigaAdParse.getAdsSetting(nativeOnly))!!
        assertEquals("a native keeps its own priority", listOf("N" to 4), nativeIds["result_native"]!!.map { it.id to it.sortId })
        assertEquals(emptyList<Any>(), nativeIds["loading_inter"])
    }

    @Test
    fun aLoadedAdIsCachedUntilTakenAndExpiresAfterMaxTime() {
        cached()
        assertNotNull(NAT_VPN.loadAd())
        idle()
        // A null from loadAd means no load was started, here because an ad is already cached.
        assertNull("a ready ad needs no load", NAT_VPN.loadAd())
        assertEquals("V", unit(NAT_VPN[NAT_VPN]))
        // Indexing takes the cached ad out, so a second read returns null and starts a new load,
        // which the next idle finishes.
        assertNull("taken, and a load started", NAT_VPN[NAT_VPN])
        idle()
        val taken = NAT_VPN[NAT_VPN]!!

        NAT_VPN.loadAd()
        // The ad loaded after the take expires 3,000,000 ms later. At 2,999,000 ms loadAd still
        // sees a ready ad; at 3,000,000 ms it drops and reloads it, and the assert below finds the
        // reload created exactly that long after the taken one.
        idle(2_999_000)
        assertNull(NAT_VPN.loadAd())
        idle(1_000)
        assertNotNull("an expired ad is dropped and reloaded", NAT_VPN.loadAd())
        idle()
        assertEquals(3_000_000L, NAT_VPN[NAT_VPN]!!.createTime - taken.createTime)

        NAT_VPN.loadAd()
        idle()
        TigaAdManager.remoteConfigBean = null
        TigaAdManager.tigaAdSetting = null
        assertNotNull("without a setting a cached ad does not expire", NAT_VPN[NAT_VPN])
    }

    @Test
    fun anInterstitialThatFailsToShowStillLetsTheCallerGoOn() {
        cached()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        INT_VPN.loadAd()
        idle()
        val ad = INT_VPN[INT_VPN]!!
        (ad.ad as InterstitialAd).show(host)
        adsCaches(INT_VPN).add(ad)
        var closed = 0
        TigaShowAds.showInter(INT_VPN, host, host.lifecycle) { closed++ }
        idle()
        assertEquals("an ad shown before fails to show again", 1, closed)
    }

    @Test
    fun dailyShowAndClickCapsHoldUntilANewDay() {
        cached()
        NAT_VPN.loadAd()
        idle()
        // At the show cap of 5, a cached ad is withheld and no load starts. At 4 shows the click
        // cap of 3 still blocks, and 2 clicks let a load start.
        SS.show = 5
        assertNull(NAT_VPN[NAT_VPN])
        assertNull(NAT_RESULT.loadAd())
        SS.show = 4
        SS.click = 3
        assertNull(NAT_RESULT.loadAd())
        SS.click = 2
        assertNotNull(NAT_RESULT.loadAd())

        SS.show = 5
        SS.click = 3
        // Changing adTime as a new day would makes the load zero both counts, so counts sitting at
        // the caps no longer block it.
        SS.adTime = "2000-1"
        assertNotNull("a new day resets the counts", INT_LOADING.loadAd())
        assertEquals(0, SS.show)
        assertEquals(0, SS.click)
    }

    @Test
    fun reviewModelBlocksAndAuditModelNeedsTheReferrer() {
        cached(adsJson(reviewModel = "\"vpn_native\"", radicalModel = "\"result_native\""))
        // With radical 1, vpn_native (in the review list) is blocked while result_native (in the
        // radical list) loads. With radical 0, the radical-listed placement is blocked and an
        // unlisted one still loads.
        SS.radical = 1
        assertNull(NAT_VPN.loadAd())
        assertNotNull(NAT_RESULT.loadAd())
        idle()
        // Takes the ready ad, so the later loadAd is not null merely because an ad is already
        // cached.
        NAT_RESULT[NAT_RESULT]
        SS.radical = 0
        assertNull(NAT_RESULT.loadAd())
        assertNotNull(INT_LOADING.loadAd())
    }

    @Test
    fun anAnomalyStopsAdsForTwoHours() {
        cached()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        INT_LOADING.loadAd()
        idle()
        // setAnomaly blocks loads at once and makes showInter run its callback straight away
        // without starting an ad screen.
        TigaAnomalyUtils.setAnomaly()
        assertNull(NAT_VPN.loadAd())
        var closed = 0
        TigaShowAds.showInter(INT_LOADING, host, host.lifecycle) { closed++ }
        assertEquals(1, closed)
        assertNull("no ad shown", shadowOf(app).nextStartedActivity)
        // The block lasts 2 h: 1 ms short of 7,200,000 ms loads are still refused, and at that
        // mark they resume and SS.isAnomaly is cleared.
        idle(2 * 60 * 60 * 1000L - 1)
        assertNull(NAT_VPN.loadAd())
        idle(1)
        assertNotNull(NAT_VPN.loadAd())
        assertFalse(SS.isAnomaly)
    }

    @Test
    fun mediumNativeTakesTheGlobalClickZoneOnlyWhenConfigured() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        for (global in listOf(true, false)) {
            cached(adsJson(global = global))
            // Clears the parsed setting before each round, so the globalZone value just cached is
            // the one the show uses.
            TigaAdManager.tigaAdSetting = null
            NAT_RESULT.loadAd()
            idle()
            val container = FrameLayout(host).apply { visibility = View.GONE }
            assertTrue(TigaShowAds.showMediumNative(NAT_RESULT, host.lifecycle, host.layoutInflater, container))
            assertEquals(View.VISIBLE, container.visibility)
            val view = container.getChildAt(0) as NativeAdView
            // With globalZone, the click target is click_View and the headline and media stay
            // enabled. Without it, tv_action takes the clicks and both are disabled.
            assertEquals(if (global) R.id.click_View else R.id.tv_action, view.callToActionView!!.id)
            assertEquals(global, view.headlineView!!.isEnabled)
            assertEquals(global, view.mediaView!!.isEnabled)
        }
        // Each of the two rounds shows one native, so two shows are counted.
        assertEquals(2, SS.show)
    }

    @Test
    fun needRefreshWaitsTenAndAHalfSecondsAfterAShow() {
        cached()
        // With nothing shown yet, a refresh is due. After a show it is not due until 10,500 ms
        // have passed, as the 10,499 ms and 1 ms steps check.
        assertTrue(TigaShowAds.needRefresh(NAT_RESULT))
        NAT_RESULT.loadAd()
        idle()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        TigaShowAds.showMediumNative(NAT_RESULT, host.lifecycle, host.layoutInflater, FrameLayout(host))
        assertFalse(TigaShowAds.needRefresh(NAT_RESULT))
        idle(10_499)
        assertFalse(TigaShowAds.needRefresh(NAT_RESULT))
        idle(1)
        assertTrue(TigaShowAds.needRefresh(NAT_RESULT))
    }
}
