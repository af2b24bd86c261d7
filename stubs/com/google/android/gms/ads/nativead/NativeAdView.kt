// Stand-in for the Google Mobile Ads NativeAdView: the layout a native ad is shown in; a click on
// its call-to-action view counts as a click on the ad.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var nativeAd: NativeAd? = null

    var iconView: View? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var mediaView: MediaView? = null
    var callToActionView: View? = null
        set(value) {
            field?.setOnClickListener(null)
            field = value
            bindClick()
        }

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        bindClick()
    }

    private fun bindClick() {
        val ad = nativeAd ?: return
        callToActionView?.setOnClickListener { ad.recordClick() }
    }
}
