/*
 * Wraps one private SharedPreferences file, opened from the App instance, behind untyped set and
 * get calls that dispatch on the runtime type of the value or default. Each write uses a new
 * editor and is applied asynchronously. A single shared instance is created lazily on first use.
 */
package com.evrezo.iwifi2023.tools.preference

import android.content.Context
import android.content.SharedPreferences
import com.evrezo.iwifi2023.App

class AppPreference {

    private val sharedPreferences: SharedPreferences =
        App.instance.getSharedPreferences( "dbName", Context.MODE_PRIVATE)

    fun set(
        key: String,
        value: Any
    ) {
        // Only String, Int, Long, Float and Boolean are stored; a value of any other type is
        // dropped without an error.
        when (value) {
            is String -> sharedPreferences.edit().putString(key, value).apply()
            is Int -> sharedPreferences.edit().putInt(key, value).apply()
            is Long -> sharedPreferences.edit().putLong(key, value).apply()
            is Float -> sharedPreferences.edit().putFloat(key, value).apply()
            is Boolean -> sharedPreferences.edit().putBoolean(key, value).apply()
        }
    }

    fun get(
        key: String,
        defaultValue: Any
    ): Any? {
        // The default's type picks the getter, so reading a key stored as another type, such as
        // get("k", 0) on a saved String, throws ClassCastException.
        return when (defaultValue) {
            is String -> sharedPreferences.getString(key, defaultValue) as String
            is Int -> sharedPreferences.getInt(key, defaultValue)
            is Boolean -> sharedPreferences.getBoolean(key, defaultValue)
            is Float -> sharedPreferences.getFloat(key, defaultValue)
            is Long -> sharedPreferences.getLong(key, defaultValue)
            else -> sharedPreferences.getString(key, null)
        }
    }


    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    fun contain(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    companion object {
        val instance: AppPreference by lazy { AppPreference() }
    }
}
