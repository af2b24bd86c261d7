/*
 * Gson model of the ad config. Gson ignores Kotlin nullability, so a key missing from the JSON
 * leaves its non-null field null.
 */
package com.evrezo.iwifi2023.data

import com.google.gson.annotations.SerializedName

/**
 * The ad config (remote value iad, cached in SS.remoteAds).
 */
class TigaAdsBean(
    val show: Int,
    val click: Int,
    val isSeparate: Boolean,
    val isReview: Boolean,
    @SerializedName("globalZone") val isGlobalZone: Boolean,
    val all_ads: List<String>,
    val radical_model: List<String>,
    val review_model: List<String>,
    val ads_id: AdsIdBean,
    val separate_ads_id: List<AdIdBean>
) {
    class AdsIdBean(
        val inter: List<AdIdBean>,
        @SerializedName("native") val nativeX: List<AdIdBean>
    )

    /**
     * priority is kept as a String, so ordering by it needs a conversion first.
     */
    class AdIdBean(val id: String, val priority: String, val code: String)
}
