// Stand-in for FirebaseRemoteConfigValue: one remote config value.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    /** The active value, or an empty string when the key has none. */
    fun asString(): String = value ?: ""
}
