// Stand-in for the Google Mobile Ads AdActivity: shows the interstitial or rewarded ad handed over
// by show() as a plain full-screen view; a tap on the ad is a click, Close or back dismisses it.
// An ad shown before fails to show again, as with the SDK.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.Collections
import java.util.WeakHashMap

class AdActivity : Activity() {
    private var ad: Any? = null
    private var dismissed = false

    companion object {
        /** The ad that the next AdActivity shows; set by InterstitialAd/RewardedAd.show. */
        internal var showingAd: Any? = null

        /** Ads shown once already; as with the SDK, an ad can be shown only once. */
        private val shownAds = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

        internal fun start(activity: Activity, ad: Any) {
            if (!shownAds.add(ad)) {
                Handler(Looper.getMainLooper()).post {
                    callbackOf(ad)?.onAdFailedToShowFullScreenContent(
                        AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown.", "com.google.android.gms.ads"))
                }
                return
            }
            showingAd = ad
            activity.startActivity(Intent(activity, AdActivity::class.java))
        }

        private const val ERROR_CODE_AD_REUSED = 1

        private fun callbackOf(ad: Any?): FullScreenContentCallback? = when (ad) {
            is InterstitialAd -> ad.fullScreenContentCallback
            is RewardedAd -> ad.fullScreenContentCallback
            else -> null
        }
    }

    private val callback: FullScreenContentCallback?
        get() = callbackOf(ad)

    private val adUnitId: String
        get() = when (val ad = ad) {
            is InterstitialAd -> ad.adUnitId
            is RewardedAd -> ad.adUnitId
            else -> ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reference stays until the ad is dismissed, so a recreated activity shows it again.
        ad = showingAd
        if (ad == null) {
            finish()
            return
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val density = resources.displayMetrics.density
        val root = FrameLayout(this).apply { setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5)) }
        val body = TextView(this).apply {
            text = "Test ad\n$adUnitId"
            gravity = Gravity.CENTER
            textSize = 22f
            setTextColor(Color.WHITE)
            setOnClickListener { callback?.onAdClicked() }
        }
        root.addView(body, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val close = TextView(this).apply {
            text = "Close"
            textSize = 16f
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.argb(0x80, 0, 0, 0))
            val pad = (12 * density).toInt()
            setPadding(pad, pad, pad, pad)
            setOnClickListener { finish() }
        }
        root.addView(close, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
        ).apply { setMargins(0, (24 * density).toInt(), (16 * density).toInt(), 0) })
        setContentView(root)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) dismiss()
    }

    /** Tells the ad's callback once that the ad is gone; a rewarded ad pays out first. */
    private fun dismiss() {
        if (dismissed || ad == null) return
        dismissed = true
        if (showingAd === ad) showingAd = null
        (ad as? RewardedAd)?.earnReward()
        callback?.onAdDismissedFullScreenContent()
    }
}
