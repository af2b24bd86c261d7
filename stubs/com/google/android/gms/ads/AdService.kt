// Stand-in for the Google Mobile Ads service: answers every load with a plain ad for its unit,
// or a LoadAdError for a blank unit id, on the main looper as the SDK would.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

internal object AdService {
    const val ERROR_CODE_INVALID_REQUEST = 1

    fun <T> load(adUnitId: String, create: () -> T, onLoaded: (T) -> Unit, onFailed: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (adUnitId.isBlank()) {
                onFailed(LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: '$adUnitId'"))
            } else {
                onLoaded(create())
            }
        }
    }
}
