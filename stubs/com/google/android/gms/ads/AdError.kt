// Stand-in for the Google Mobile Ads AdError: why a full-screen ad could not be shown.
package com.google.android.gms.ads

class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "AdError(code=$code, message=$message, domain=$domain)"
}
