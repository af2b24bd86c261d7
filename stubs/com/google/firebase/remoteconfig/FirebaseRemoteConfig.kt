// Stand-in for FirebaseRemoteConfig: the "server" is a local java.util.Properties file named by
// the system property firebase.remoteconfig.file; fetchAndActivate reads it and activates its
// key=value pairs.
package com.google.firebase.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.Task
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig internal constructor() {
    @Volatile
    private var active: Map<String, String> = emptyMap()

    @Volatile
    internal var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Task<Void?>().apply { completeLater(true, null) }
    }

    /**
     * Reads the config file now and activates its values when the task completes (on the main
     * looper). No property or an unreadable file fails the task and activates nothing. The result
     * is true when the activated values differ from the previous ones.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val task = Task<Boolean>()
        val fetched = fetch()
        if (fetched == null) {
            task.completeLater(false, null)
        } else {
            val changed = fetched != active
            task.completeLater(true, changed) { active = fetched }
        }
        return task
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(active[key])

    private fun fetch(): Map<String, String>? {
        val path = System.getProperty(FILE_PROPERTY)
        if (path.isNullOrEmpty()) {
            Log.w(TAG, "fetch failed: system property $FILE_PROPERTY is not set")
            return null
        }
        return try {
            val properties = Properties()
            File(path).inputStream().use { properties.load(it) }
            properties.stringPropertyNames().associateWith { properties.getProperty(it) }
        } catch (e: Exception) {
            Log.w(TAG, "fetch failed: cannot read $path", e)
            null
        }
    }

    companion object {
        const val FILE_PROPERTY = "firebase.remoteconfig.file"
        private const val TAG = "FirebaseRemoteConfig"
    }
}
