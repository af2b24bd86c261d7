// Stand-in for the Google Mobile Ads FullScreenContentCallback: events of a shown full-screen ad.
package com.google.android.gms.ads

open class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdClicked() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
