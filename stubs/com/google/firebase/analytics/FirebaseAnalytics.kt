// Stand-in for FirebaseAnalytics: logs each event and its parameters to logcat.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    /** Logs "<name> {k=v, ...}" under the tag FirebaseAnalytics, keys sorted. */
    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet().orEmpty().sorted().joinToString(", ") {
            @Suppress("DEPRECATION")
            "$it=${params?.get(it)}"
        }
        Log.i(TAG, "$name {$values}")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
    }
}
