/*
 * Checks how TigaPullAdUtils.initRemoteConfig chooses the ad config and the server list. Fresh
 * remote values that parse are stored base64-encoded in SS.remoteAds and SS.remoteVpn and then
 * applied. Values that are absent or don't parse leave the cached ones, and with nothing cached
 * the built-in defaults are used. TigaAdManager.remoteConfigBean shares the same ad config object,
 * and the config's review flag decides SS.adModel.
 */
package com.evrezo.iwifi2023

import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.tools.preference.SS
import com.evrezo.iwifi2023.ui.first.FirstActivity
import com.evrezo.iwifi2023.weight.utils.TigaPullAdUtils
import com.google.android.gms.ads.AdActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RemoteConfigTest : AppTest() {
    /**
     * Only the name of this entry is checked; nothing connects to its port.
     */
    private val servers = """[{"host":"127.0.0.1","code":"DE","weight":1,"name":"Remote-1","port":[1],"method":"m","password":"p"}]"""

    /** The remote values, activated before the app reads them (replacing those of an earlier test). */
    private fun activated(ads: String? = null) {
        remoteConfig(ads)
        // fetchAndActivate makes the file's values the active ones.
        Firebase.remoteConfig.fetchAndActivate()
        idle()
    }

    private fun serverNames() = TigaPullAdUtils.serverInfoBean!!.map { it.name }

    @Test
    fun startStoresAndAppliesTheRemoteValues() {
        remoteConfig(adsJson(review = false), servers)
        launch(FirstActivity::class.java)
        // The values are read during the start, before the loading interstitial, so by then they
        // are stored.
        waitUntil("the loading interstitial") { top() is AdActivity }
        assertEquals(base64(adsJson(review = false)), SS.remoteAds)
        assertEquals(base64(servers), SS.remoteVpn)
        assertEquals(listOf("Remote-1"), serverNames())
        assertEquals(5, TigaPullAdUtils.configBean!!.show)
        // assertSame means both fields hold the same object, not equal copies.
        assertSame(TigaPullAdUtils.configBean, TigaAdManager.remoteConfigBean)
        assertTrue("adModel without review", SS.adModel)
    }

    @Test
    fun aReviewedConfigTurnsAdModelOffAndNoServerListKeepsTheCachedOne() {
        SS.adModel = true
        // No server value is given, so the default list with Norway-1 stays.
        activated(adsJson(review = true))
        TigaPullAdUtils.initRemoteConfig()
        idle()
        assertFalse(SS.adModel)
        assertEquals(listOf("Norway-1"), serverNames())
    }

    @Test
    fun cachedOrDefaultValuesAreDecodedAndAnUnreadableCacheGivesNone() {
        activated()
        TigaPullAdUtils.initRemoteConfig()
        // With no remote values and no cache, the built-in config has show 30 and seven separate
        // ad ids.
        assertEquals(30, TigaPullAdUtils.configBean!!.show)
        assertEquals(7, TigaPullAdUtils.configBean!!.separate_ads_id.size)
        assertEquals(listOf("Norway-1"), serverNames())

        SS.remoteAds = base64(adsJson())
        // A cached list that doesn't decode as base64 gives no server list at all, while the
        // cached ads still apply.
        SS.remoteVpn = "not base64"
        TigaPullAdUtils.initRemoteConfig()
        assertEquals(5, TigaPullAdUtils.configBean!!.show)
        assertSame(TigaPullAdUtils.configBean, TigaAdManager.remoteConfigBean)
        assertNull(TigaPullAdUtils.serverInfoBean)
    }

    @Test
    fun malformedRemoteValuesKeepTheCachedOnes() {
        SS.remoteAds = base64(adsJson())
        SS.remoteVpn = base64(servers)
        // Remote values that aren't JSON leave both the cache in SS and the decoded beans
        // unchanged.
        remoteConfig(ads = "not json", servers = "not json")
        Firebase.remoteConfig.fetchAndActivate()
        idle()
        TigaPullAdUtils.initRemoteConfig()
        idle()
        assertEquals(5, TigaPullAdUtils.configBean!!.show)
        assertEquals(listOf("Remote-1"), serverNames())
        assertEquals(base64(adsJson()), SS.remoteAds)
        assertEquals(base64(servers), SS.remoteVpn)
    }
}
