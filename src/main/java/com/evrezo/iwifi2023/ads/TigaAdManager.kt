/*
 * Keeps one cache of loaded ads per placement; each enum constant carries its placement tag,
 * whether it reloads after use, and its ad kind. loadAd passes several gates (no ids, review list,
 * audit list with referrer, shared daily show/click caps, anomaly time), then launches a coroutine
 * that tries the placement's ids in order and caches the first ad that loads. get hands out the
 * cached ad with the lowest sortId and may start the next load. The companion holds the remote
 * config, the setting derived from it, the loader and the persisted daily counters, so init should
 * run first.
 */
package com.evrezo.iwifi2023.ads

import com.blankj.utilcode.util.LogUtils
import com.evrezo.iwifi2023.data.TigaAdsBean
import com.evrezo.iwifi2023.tools.preference.SS
import com.evrezo.iwifi2023.weight.utils.TigaAnomalyUtils
import com.evrezo.iwifi2023.weight.utils.TigaPullAdUtils
import com.evrezo.iwifi2023.weight.utils.TigaReferrerUtils
import java.util.Calendar
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

enum class TigaAdManager(val tag: String, val preload: Boolean, val type: String) {
    INT_LOADING("loading_inter", true, "Inter"),
    INT_SCAN("scan_inter", false, "Inter"),
    INT_VPN("vpn_inter", false, "Inter"),
    NAT_WIFI("wifi_native", false, "Native"),
    NAT_VPN("vpn_native", false, "Native"),
    NAT_RESULT("result_native", true, "Native"),
    NAT_OTHER("other_native", true, "Native");

    /**
     * Re-read from the config on every access while null or empty, so a placement with no ids
     * keeps retrying until the config supplies some; once non-empty it stays fixed even if
     * remoteConfigBean changes.
     */
    private var idList: List<TigaAdIds>? = null
        get() {
            if (field == null || field!!.isEmpty()) {
                field = TigaAdParse.getAds(remoteConfigBean, tigaAdSetting)?.get(tag)
            }
            return field
        }

    private var loadJob: Job? = null
    /**
     * loadAd skips loading while this holds any ad and adds at most one ad per run.
     */
    private val adsCaches by lazy { LinkedList<TigaShowAds>() }

    fun getSetting(): TigaAdSetting? {
        return tigaAdSetting
    }

    /**
     * Returns null when a gate blocks or an unexpired ad is already cached, and returns the
     * running job when one is active, so callers can join it.
     */
    fun loadAd(): Job? {
        TigaPullAdUtils.initRemoteConfig()

        if (idList.isNullOrEmpty()) {
            LogUtils.d(tag + "smart has no ad.")
            return null
        }

        if (isReviewAdLimited(tag)) {
            LogUtils.d(tag + "audit ad has isReviewed.")
            return null
        }

        if (isAuditAdLimited(tag)) {
            LogUtils.d(tag + "audit ad has isAdLimited.")
            return null
        }

        if (isAdLimited(tag)) {
            LogUtils.d(tag + "smart ad has isAdLimited.")
            return null
        }
        if(TigaAnomalyUtils.isAnomalyTime()) {
            LogUtils.d("is Anomaly user")
            return null
        }

        // Expired ads are dropped first so that a stale cached ad does not block a fresh load.
        trimCaches()
        if (adsCaches.isNotEmpty()) {
            return null
        }

        // Reusing the in-flight job avoids a second run that could add a duplicate ad to the
        // cache.
        if (loadJob?.isActive == true) {
            return loadJob
        }

        // Try the ids in order and keep the first ad that loads
        loadJob = adLoadScope.launch {
            for (adIds in idList.orEmpty()) {
                LogUtils.d(tag + "start load ad id:" + adIds.id)
                LogUtils.d("========>" + "start load ad id:" + adIds.id + "=========>name:" + tag)
                // The loader is chosen by the id's own type, not the enum's type; an unknown type
                // yields null and the next id is tried.
                val ads = when (adIds.type) {
                    "Inter" -> tigaAdLoader.loadInter(this@TigaAdManager, adIds)
                    "Native" -> tigaAdLoader.loadNative(this@TigaAdManager, adIds)
                    "Reward" -> tigaAdLoader.loadReward(this@TigaAdManager, adIds)
                    else -> null
                }
                if (ads != null) {
                    adsCaches.add(ads)
                    break
                }
            }
            LogUtils.d(tag + "end load ad")
        }
        return loadJob
    }

    /**
     * The lookup always uses this constant's cache; the argument only receives the load call when
     * the cache is empty. For example, with cached sortIds 3 and 1, the ad with sortId 1 is
     * returned and the other stays cached.
     */
    operator fun get(tigaAdManager: TigaAdManager): TigaShowAds? {

        if (isAdLimited(tag)) {
            return null
        }

        trimCaches()

        if (adsCaches.isEmpty()) {
            tigaAdManager.loadAd()
            return null
        } else if (adsCaches.size > 1) {
            adsCaches.sortBy {
                it.sortId
            }
        }

        // For preload placements, taking the last cached ad immediately starts the next load.
        return adsCaches.removeFirst().apply {
            if (preload && adsCaches.isEmpty()) {
                loadAd()
            }
        }
    }

    /**
     * An ad expires once it is maxTime seconds old, so with maxTime 3000 that is 3,000,000 ms;
     * without a setting, Int.MAX_VALUE * 1000L is computed as a Long and ads effectively never
     * expire.
     */
    private fun trimCaches() {
        val removeList = ArrayList<TigaShowAds>()
        adsCaches.forEach {
            if (System.currentTimeMillis() - it.createTime >= (tigaAdSetting?.maxTime
                    ?: Int.MAX_VALUE) * 1000L
            ) {
                removeList.add(it)
            }
        }
        adsCaches.removeAll(removeList.toSet())
    }

    companion object {
        var remoteConfigBean: TigaAdsBean? = null
        var tigaAdSetting: TigaAdSetting? = null
            get() {
                if (null == field) {
                    field = TigaAdParse.getAdsSetting(remoteConfigBean)
                }
                return field
            }
        /**
         * The launched load body starts on the main thread, where the cache is also read and
         * trimmed.
         */
        private val adLoadScope by lazy { CoroutineScope(Dispatchers.Main) }
        var tigaAdLoader = TigaAdLoader()
        /**
         * Persisted through SS and shared by all placements; init resets it when the day key
         * changes.
         */
        private var showNum: Int
            get() = SS.show
            set(value) {
                SS.show = value
            }

        private var clickNum: Int
            get() = SS.click
            set(value) {
                SS.click = value
            }

        /**
         * Returns true once either shared counter reaches its cap, for example 10 shows against a
         * show cap of 10; with no setting, nothing is limited.
         */
        fun isAdLimited(tag: String): Boolean {
            //目前屏蔽奖励积分广告数量
            if (tag == "reward_inter") {
                return false
            }
            tigaAdSetting?.also {
                return showNum >= it.showNum || clickNum >= it.clickNum
            }

            return false
        }

        /**
         * All placements add to the same counter.
         */
        fun adShow(tigaAdManager: TigaAdManager) {
            ++showNum
        }

        fun adClick(tigaAdManager: TigaAdManager) {
            ++clickNum
        }

        /**
         * True only when the tag is listed in radical_model and referrerResult is anything other
         * than 1.
         */
        fun isAuditAdLimited(ads: String): Boolean {
            var isAuditAds = false
            remoteConfigBean?.also { tigaAdsBean ->
                if (tigaAdsBean.radical_model.isNotEmpty()) {
                    isAuditAds = tigaAdsBean.radical_model.contains(ads)
                }
                if (isAuditAds) {
                    if (TigaReferrerUtils.referrerResult != 1) {
                        isAuditAds = true
                    } else {
                        isAuditAds = false
                    }
                }
            }
            return isAuditAds
        }

        /**
         * True whenever the tag is listed in review_model.
         */
        fun isReviewAdLimited(ads: String): Boolean {
            var isReviewAd = false
            remoteConfigBean?.also { tigaAdsBean ->
                if (tigaAdsBean.review_model.isNotEmpty()) {
                    isReviewAd = tigaAdsBean.review_model.contains(ads)
                }
            }
            return isReviewAd
        }

        /**
         * Only INT_LOADING, NAT_RESULT and NAT_OTHER have preload set.
         */
        fun preload() {
            values().forEach {
                if (it.preload) it.loadAd()
            }
        }

        fun init(configBean: TigaAdsBean?) {
            remoteConfigBean = configBean
            val lastDate = SS.adTime
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            // The day key is the year and day of year joined by a hyphen, unpadded; a mismatch
            // with the stored key resets both counters once per day.
            val today = "${calendar.get(Calendar.YEAR)}-${
                calendar.get(
                    Calendar.DAY_OF_YEAR
                )
            }"
            if (lastDate != today) {
                showNum = 0
                clickNum = 0
                SS.adTime = today
            }
        }
    }
}
