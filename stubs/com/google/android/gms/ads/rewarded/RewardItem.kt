// Stand-in for the Google Mobile Ads RewardItem: what a rewarded ad pays out.
package com.google.android.gms.ads.rewarded

class RewardItem(val amount: Int, val type: String) {
    override fun toString() = "RewardItem(amount=$amount, type=$type)"
}
