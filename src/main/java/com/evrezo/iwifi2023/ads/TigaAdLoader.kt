/*
 * Turns the ad SDK's callback-based loads for interstitial, native and rewarded units into suspend
 * functions. Each call builds a fresh AdRequest, uses App.instance as the context and suspends
 * until one of the SDK callbacks resumes it. A success is wrapped in TigaShowAds with the unit's
 * sortId, so callers can rank the results. A failure is logged with the manager's tag and resumes
 * with null, so errors never surface as exceptions.
 */
package com.evrezo.iwifi2023.ads

import com.blankj.utilcode.util.LogUtils
import com.evrezo.iwifi2023.App
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each load suspends until the ad SDK answers: the loaded ad wrapped with the id's sortId, or null
 * when it failed.
 */
class TigaAdLoader {

    /**
     * App.instance is lateinit and is set in App.onCreate, so calling this before then throws. No
     * cancellation handler is registered: if the caller is cancelled first, the SDK load still
     * runs and its later resume is ignored.
     */
    suspend fun loadInter(tigaAdManager: TigaAdManager, adIds: TigaAdIds): TigaShowAds? =
        suspendCancellableCoroutine { cont ->
            InterstitialAd.load(App.instance, adIds.id, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        cont.resume(TigaShowAds(ad, adIds.sortId))
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        LogUtils.d(tigaAdManager.tag + " load failed: " + error.message)
                        // Resuming with null means the caller must treat null as "no ad from this
                        // unit".
                        cont.resume(null)
                    }
                })
        }

    /**
     * Native ads arrive through forNativeAd, not a load callback, so the listener below only
     * reports failures.
     */
    suspend fun loadNative(tigaAdManager: TigaAdManager, adIds: TigaAdIds): TigaShowAds? =
        suspendCancellableCoroutine { cont ->
            AdLoader.Builder(App.instance, adIds.id)
                .forNativeAd { cont.resume(TigaShowAds(it, adIds.sortId)) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        LogUtils.d(tigaAdManager.tag + " load failed: " + error.message)
                        cont.resume(null)
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }

    /**
     * This works like loadInter, but for a rewarded unit, and the caller gets the same null on
     * failure.
     */
    suspend fun loadReward(tigaAdManager: TigaAdManager, adIds: TigaAdIds): TigaShowAds? =
        suspendCancellableCoroutine { cont ->
            RewardedAd.load(App.instance, adIds.id, AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        cont.resume(TigaShowAds(ad, adIds.sortId))
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        LogUtils.d(tigaAdManager.tag + " load failed: " + error.message)
                        cont.resume(null)
                    }
                })
        }
}
