// Stand-in for the Google Mobile Ads LoadAdError: why a load failed.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String) {
    override fun toString() = "LoadAdError(code=$code, message=$message)"
}
