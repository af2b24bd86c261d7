/*
 * Sends Firebase Analytics events under a caller-given event name. Each event carries either the
 * current time in milliseconds or one caller-supplied string parameter.
 */
package com.evrezo.iwifi2023.weight.utils

import android.os.Bundle

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object FirebaseUtils {


    fun fireBase(key: String) {
        val firebaseAnalytics = Firebase.analytics
        val elements = Bundle()
        // The epoch milliseconds are stored as decimal text, not as a long parameter.
        val allConnectTime = System.currentTimeMillis().toString()
        elements.putString("all_connect_time", allConnectTime)
        firebaseAnalytics.logEvent(key, elements)
    }

    fun fireBase(key: String, messageKey: String, content: String) {
        val firebaseAnalytics = Firebase.analytics
        val elements = Bundle()
        elements.putString(messageKey, content)
        firebaseAnalytics.logEvent(key, elements)

    }

}
