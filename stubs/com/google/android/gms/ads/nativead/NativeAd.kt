// Stand-in for the Google Mobile Ads NativeAd: a plain native ad whose texts name its ad unit.
package com.google.android.gms.ads.nativead

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import com.google.android.gms.ads.MediaContent

class NativeAd internal constructor(val adUnitId: String) {
    val headline: String? = "Test ad $adUnitId"
    val body: String? = "Ad unit $adUnitId"
    val callToAction: String? = "Open"
    val icon: Image? = Image(ColorDrawable(Color.rgb(0xFF, 0x98, 0x00)))
    val mediaContent: MediaContent? = object : MediaContent {
        override val drawable: Drawable? = ColorDrawable(Color.rgb(0x3F, 0x51, 0xB5))
    }

    /** Clicks on the registered call-to-action; tracked only inside the ad service. */
    internal var clickCount = 0
        private set

    internal fun recordClick() {
        clickCount++
        Log.i("NativeAd", "click on $adUnitId ($clickCount)")
    }

    class Image(val drawable: Drawable?)

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}
