// Stand-in for the Google Mobile Ads RewardedAd: a loaded full-screen ad shown in AdActivity that
// pays its reward when the user closes it.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdService
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardedAd internal constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var rewardListener: OnUserEarnedRewardListener? = null

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        rewardListener = listener
        AdActivity.start(activity, this)
    }

    /** Called by AdActivity just before the ad is dismissed. */
    internal fun earnReward() {
        rewardListener?.onUserEarnedReward(RewardItem(1, "reward"))
        rewardListener = null
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            AdService.load(adUnitId, { RewardedAd(adUnitId) }, callback::onAdLoaded, callback::onAdFailedToLoad)
        }
    }
}
