// Stand-in for the Google Mobile Ads AdLoader: loads native ads for one ad unit.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Unlike the SDK, loadAd fetches nothing, ignoring the request and building a NativeAd for any
 * non-blank unit.
 */
class AdLoader private constructor(
    private val adUnitId: String,
    private val nativeListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    fun loadAd(request: AdRequest) {
        AdService.load(
            adUnitId,
            { NativeAd(adUnitId) },
            { nativeListener?.onNativeAdLoaded(it) },
            { adListener?.onAdFailedToLoad(it) },
        )
    }

    class Builder(private val context: Context, private val adUnitId: String) {
        private var nativeListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = apply { nativeListener = listener }

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        fun build(): AdLoader = AdLoader(adUnitId, nativeListener, adListener)
    }
}
