// Stand-in for shadowsocks' ProfileManager: keeps the created profiles in memory, by id.
package com.github.shadowsocks.database

object ProfileManager {
    private val profiles = LinkedHashMap<Long, Profile>()
    private var nextId = 1L

    /** Gives the profile a new id and keeps it. */
    @Synchronized
    fun createProfile(profile: Profile): Profile {
        profile.id = nextId++
        profiles[profile.id] = profile
        return profile
    }

    @Synchronized
    fun getProfile(id: Long): Profile? = profiles[id]
}
