// Stand-in for the Google Mobile Ads OnUserEarnedRewardListener: told when a rewarded ad pays out.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}
