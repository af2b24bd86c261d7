/*
 * Shows ads that TigaAdManager instances have already loaded, as full-screen interstitial or
 * rewarded ads or as native ads inflated into a caller's container. Each show method runs the same
 * guards first: an SS.isAnomaly check (skipped by showReward), a RESUMED lifecycle check, a
 * cached-ad lookup on the manager and a runtime type check on the wrapped ad. Full-screen methods
 * report every outcome through onClose, so the caller always gets control back. Native methods
 * report through their Boolean result. Every show stamps showTimeList and calls
 * TigaAdManager.adShow, and needRefresh later reads that shared map to limit how often a manager's
 * ad is shown again.
 */
package com.evrezo.iwifi2023.ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import com.evrezo.iwifi2023.R
import com.evrezo.iwifi2023.tools.preference.SS
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Wraps one loaded ad. ad is typed Any, so the show methods must check whether it is an
 * InterstitialAd, RewardedAd or NativeAd before using it. createTime defaults to the wall-clock
 * millisecond time when the wrapper is built.
 */
class TigaShowAds(val ad: Any, val sortId: Int, val createTime: Long = System.currentTimeMillis()) {

    companion object {

        /**
         * Maps each manager to the millisecond time of its latest show attempt. All show methods
         * write to it, and needRefresh reads it. A manager that is missing from the map counts as
         * never shown.
         */
        val showTimeList = HashMap<TigaAdManager, Long>()


        fun showInter(
            tigaAdManager: TigaAdManager,
            activity: Activity,
            lifecycle: Lifecycle,
            onClose: () -> Unit
        ) {
            // Each early exit still calls onClose, so a caller that waits for the ad to finish
            // before going on is never left waiting.
            if (SS.isAnomaly) {
                onClose.invoke()
                return
            }
            // The ad is shown only while the screen is at least RESUMED. If it is paused or
            // stopped, the show is skipped instead of being started on a screen that is not in
            // front.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                onClose.invoke()
                return
            }
            // Asks the manager for its cached TigaShowAds by passing the manager as its own key. A
            // null result means no ad is ready, so the flow closes at once.
            val ad = tigaAdManager[tigaAdManager] ?: let {
                onClose.invoke()
                return
            }
            val innerAd = ad.ad
            // A native or rewarded ad cached under this manager is not shown here. It is handled
            // as if no ad were available.
            if (innerAd !is InterstitialAd) {
                onClose.invoke()
                return
            }
            // The time is stamped before show() is called. A show that then fails still starts the
            // needRefresh interval for this manager.
            showTimeList[tigaAdManager] = System.currentTimeMillis()
            TigaAdManager.adShow(tigaAdManager)
            // The callback is attached before show() so that the dismiss, fail and click events of
            // this show are all caught.
            innerAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // onClose runs here after the user closes the ad, or below when the ad fails
                    // to show.
                    onClose.invoke()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    onClose.invoke()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    TigaAdManager.adClick(tigaAdManager)
                }
            }
            // Control comes back to the caller later, through the callback above, and not when
            // this call returns.
            innerAd.show(activity)
        }

        fun showReward(
            tigaAdManager: TigaAdManager,
            activity: Activity,
            lifecycle: Lifecycle,
            onClose: () -> Unit
        ) {
            // Like showInter, every early exit here calls onClose so the caller's flow goes on.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                onClose.invoke()
                return
            }
            // Same manager-keyed lookup as in showInter. With no cached ad, the caller gets
            // onClose at once.
            val ad = tigaAdManager[tigaAdManager] ?: let {
                onClose.invoke()
                return
            }
            val innerAd = ad.ad
            if (innerAd !is RewardedAd) {
                onClose.invoke()
                return
            }
            // Stamped before showing, as in showInter, so the needRefresh timing counts from this
            // attempt.
            showTimeList[tigaAdManager] = System.currentTimeMillis()
            TigaAdManager.adShow(tigaAdManager)
            innerAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    TigaAdManager.adClick(tigaAdManager)
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    onClose.invoke()

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    onClose.invoke()
                }
            }
            // The earned-reward listener is empty. The caller learns only that the ad closed,
            // through onClose, and not whether a reward was earned.
            innerAd.show(activity) {
                //奖励回调不做处理
            }
        }

        /**
         * Returns false and leaves adContainer untouched when any guard fails. It returns true
         * only after the ad has been bound into a freshly inflated small layout.
         */
        fun showSmallNative(
            adController: TigaAdManager,
            lifecycle: Lifecycle,
            inflater: LayoutInflater,
            adContainer: ViewGroup
        ): Boolean {
            if (SS.isAnomaly) return false
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return false
            }
            val ad = adController[adController] ?: return false
            // The setting may be null. In that case the call-to-action falls back to the text-only
            // click mode below.
            val setting = adController.getSetting()
            val innerAd = ad.ad
            if (innerAd !is NativeAd) {
                return false
            }
            // Once this point is passed, the method always returns true, and the container's old
            // children are replaced.
            showTimeList[adController] = System.currentTimeMillis()
            TigaAdManager.adShow(adController)

            //先将容器里原有的view都remove
            adContainer.removeAllViews()
            //将广告layout放进去
            val adView =
                inflater.inflate(R.layout.small_ads_view, adContainer, true)
            //找到里面的控件
            val action = adView.findViewById<LinearLayout>(R.id.click_View)
            val headLine = adView.findViewById<TextView>(R.id.primary)
            val body = adView.findViewById<TextView>(R.id.body)
            val icon = adView.findViewById<ImageView>(R.id.icon)

            val actionText = adView.findViewById<TextView>(R.id.cta)

            // inflate with attachToRoot true returns adContainer itself, so every findViewById
            // here searches the whole container, including the inflated small_ads_view.
            val nativeAdView = adView.findViewById<NativeAdView>(R.id.small_ads_view)

            // Each asset view is filled and registered only if the ad supplies that asset;
            // otherwise it keeps its layout defaults. Views start disabled, and the click-mode
            // choice below decides whether they take part in clicks.
            innerAd.icon?.drawable?.let {
                icon.setImageDrawable(it)
                icon.isEnabled = false
                nativeAdView.iconView = icon
            }
            innerAd.headline?.let {
                headLine.text = it
                headLine.isEnabled = false
                nativeAdView.headlineView = headLine
            }
            innerAd.body?.let {
                body.text = it
                body.isEnabled = false
                nativeAdView.bodyView = body
            }
            // With a call-to-action and setting.isClickGlobalZone true, the whole click_View
            // becomes the click target and the icon, headline and body are enabled. In every other
            // case only the text view is the target. With no call-to-action at all, no click
            // target is registered and the assets stay disabled.
            innerAd.callToAction?.let {
                actionText.text = it
                if (setting != null) {
                    if (setting.isClickGlobalZone) {
                        nativeAdView.callToActionView = action
                        icon.isEnabled = true
                        headLine.isEnabled = true
                        body.isEnabled = true
                    } else {
                        nativeAdView.callToActionView = actionText
                        icon.isEnabled = false
                        headLine.isEnabled = false
                        body.isEnabled = false
                    }
                } else {
                    nativeAdView.callToActionView = actionText
                    icon.isEnabled = false
                    headLine.isEnabled = false
                    body.isEnabled = false
                }
            }
            // All asset views are registered before setNativeAd, which binds the ad to the views
            // set on nativeAdView at that moment.
            nativeAdView.setNativeAd(innerAd)

            return true
        }

        /**
         * Follows showSmallNative but uses medium_ads_view, which adds a MediaView. This method
         * also forces the container visible before filling it.
         */
        fun showMediumNative(
            tigaAdManager: TigaAdManager,
            lifecycle: Lifecycle,
            inflater: LayoutInflater,
            adContainer: ViewGroup
        ): Boolean {
            if (SS.isAnomaly) return false
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return false
            }
            val ad = tigaAdManager[tigaAdManager] ?: return false
            val setting = tigaAdManager.getSetting()
            val innerAd = ad.ad
            if (innerAd !is NativeAd) {
                return false
            }
            showTimeList[tigaAdManager] = System.currentTimeMillis()
            TigaAdManager.adShow(tigaAdManager)

            //先将容器里原有的view都remove
            adContainer.removeAllViews()
            // The container is made visible here, so a caller that hid it while no ad was ready
            // does not have to show it again.
            adContainer.visibility = View.VISIBLE
            //将广告layout放进去
            val adView =
                inflater.inflate(R.layout.medium_ads_view, adContainer, true)
            //找到里面的控件
            val action = adView.findViewById<LinearLayoutCompat>(R.id.click_View)
            val mediaView = adView.findViewById<MediaView>(R.id.media_view)
            val icon = adView.findViewById<ImageView>(R.id.iv_icon)
            val headLine = adView.findViewById<TextView>(R.id.tv_headline)
            val body = adView.findViewById<TextView>(R.id.tv_body)
            val actionText = adView.findViewById<TextView>(R.id.tv_action)

            val nativeAdView = adView.findViewById<NativeAdView>(R.id.medium_ad_view)
            val mediaContent = innerAd.mediaContent
            // Media is bound only when the ad has media content. mediaView is handled with
            // null-safe calls, so a layout without media_view is still accepted.
            if (mediaContent != null) {
                mediaView?.setMediaContent(mediaContent)
                mediaView?.isEnabled = false
                mediaView?.imageScaleType = ImageView.ScaleType.CENTER_CROP
                nativeAdView.mediaView = mediaView
            }
            innerAd.icon?.drawable?.let {
                icon.setImageDrawable(it)
                icon.isEnabled = false
                nativeAdView.iconView = icon
            }
            innerAd.headline?.let {
                headLine.text = it
                headLine.isEnabled = false
                nativeAdView.headlineView = headLine
            }
            innerAd.body?.let {
                body.text = it
                body.isEnabled = false
                nativeAdView.bodyView = body
            }
            // Same click-mode rule as the small layout, with mediaView enabled or disabled
            // together with the other assets.
            innerAd.callToAction?.let {
                actionText.text = it
                if (setting != null) {
                    if (setting.isClickGlobalZone) {
                        nativeAdView.callToActionView = action
                        mediaView?.isEnabled = true
                        icon.isEnabled = true
                        headLine.isEnabled = true
                        body.isEnabled = true
                    } else {
                        nativeAdView.callToActionView = actionText
                        mediaView?.isEnabled = false
                        icon.isEnabled = false
                        headLine.isEnabled = false
                        body.isEnabled = false
                    }
                } else {
                    nativeAdView.callToActionView = actionText
                    mediaView?.isEnabled = false
                    icon.isEnabled = false
                    headLine.isEnabled = false
                    body.isEnabled = false
                }
            }
            nativeAdView.setNativeAd(innerAd)

            return true
        }

        /**
         * Same steps as showMediumNative, but it inflates large_ads_view and looks up ids such as
         * click_view and large_ad_view that belong to that layout.
         */
        fun showLargeNative(
            tigaAdManager: TigaAdManager,
            lifecycle: Lifecycle,
            inflater: LayoutInflater,
            adContainer: ViewGroup
        ): Boolean {
            if (SS.isAnomaly) return false
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return false
            }
            val ad = tigaAdManager[tigaAdManager] ?: return false
            val setting = tigaAdManager.getSetting()
            val innerAd = ad.ad
            if (innerAd !is NativeAd) {
                return false
            }
            showTimeList[tigaAdManager] = System.currentTimeMillis()
            TigaAdManager.adShow(tigaAdManager)

            //先将容器里原有的view都remove
            adContainer.removeAllViews()
            // Made visible before inflation, as in showMediumNative.
            adContainer.visibility = View.VISIBLE
            //将广告layout放进去
            val adView =
                inflater.inflate(R.layout.large_ads_view, adContainer, true)
            //找到里面的控件
            val action = adView.findViewById<LinearLayout>(R.id.click_view)
            val mediaView = adView.findViewById<MediaView>(R.id.media_view)
            val icon = adView.findViewById<ImageView>(R.id.iv_icon)
            val headLine = adView.findViewById<TextView>(R.id.tv_headline)
            val body = adView.findViewById<TextView>(R.id.tv_body)
            val actionText = adView.findViewById<TextView>(R.id.tv_action)

            val nativeAdView = adView.findViewById<NativeAdView>(R.id.large_ad_view)
            val mediaContent = innerAd.mediaContent
            // With no media content, mediaView is not registered on nativeAdView and keeps its
            // layout defaults.
            if (mediaContent != null) {
                mediaView?.setMediaContent(mediaContent)
                mediaView?.isEnabled = false
                mediaView?.imageScaleType = ImageView.ScaleType.CENTER_CROP
                nativeAdView.mediaView = mediaView
            }
            innerAd.icon?.drawable?.let {
                icon.setImageDrawable(it)
                icon.isEnabled = false
                nativeAdView.iconView = icon
            }
            innerAd.headline?.let {
                headLine.text = it
                headLine.isEnabled = false
                nativeAdView.headlineView = headLine
            }
            innerAd.body?.let {
                body.text = it
                body.isEnabled = false
                nativeAdView.bodyView = body
            }
            // Same click-mode rule as the medium layout. With isClickGlobalZone true, the whole
            // click_view row and every asset respond to taps.
            innerAd.callToAction?.let {
                actionText.text = it
                if (setting != null) {
                    if (setting.isClickGlobalZone) {
                        nativeAdView.callToActionView = action
                        mediaView?.isEnabled = true
                        icon.isEnabled = true
                        headLine.isEnabled = true
                        body.isEnabled = true
                    } else {
                        nativeAdView.callToActionView = actionText
                        mediaView?.isEnabled = false
                        icon.isEnabled = false
                        headLine.isEnabled = false
                        body.isEnabled = false
                    }
                } else {
                    nativeAdView.callToActionView = actionText
                    mediaView?.isEnabled = false
                    icon.isEnabled = false
                    headLine.isEnabled = false
                    body.isEnabled = false
                }
            }
            nativeAdView.setNativeAd(innerAd)

            return true
        }

        /**
         * interval is in seconds. It is true when this manager has never shown an ad, or when its
         * last show is at least interval seconds old. With the default 10.5, the limit is 10500
         * ms: a show 8000 ms ago gives false, and one 11000 ms ago gives true.
         */
        fun needRefresh(tigaAdManager: TigaAdManager, interval: Float = 10.5f): Boolean {
            showTimeList[tigaAdManager]?.let {
                // interval * 1000 is a Float, so the elapsed Long is compared as a Float. With
                // interval 0, the check never returns false.
                if (System.currentTimeMillis() - it < interval * 1000) return false
            }
            return true
        }

    }

}
