// Stand-in for the Google Mobile Ads AdListener: told when an AdLoader's load fails.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
