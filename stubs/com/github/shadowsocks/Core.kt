// Stand-in for shadowsocks' Core: an in-process VPN service that keeps the switched-to profile
// and reports Connected/Stopped to the connected callbacks on the main looper.
package com.github.shadowsocks

import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import java.util.concurrent.CopyOnWriteArrayList

object Core {
    @Volatile
    var currentProfile: Profile? = null
        private set

    @Volatile
    private var state = BaseService.State.Idle
    private val callbacks = CopyOnWriteArrayList<ShadowsocksConnection.Callback>()

    private val service = object : IShadowsocksService {
        override val state: Int get() = this@Core.state.ordinal
    }

    fun switchProfile(id: Long): Profile {
        // An unknown id throws here, whereas shadowsocks' switchProfile creates a new profile
        // instead.
        val profile = ProfileManager.getProfile(id)
            ?: throw IllegalArgumentException("No profile with id $id")
        currentProfile = profile
        return profile
    }

    fun startService() {
        // The state jumps straight to Connected and is reported at once, with no Connecting step
        // as shadowsocks' service would report.
        state = BaseService.State.Connected
        report(BaseService.State.Connected, currentProfile?.name)
    }

    fun stopService() {
        state = BaseService.State.Stopped
        report(BaseService.State.Stopped, currentProfile?.name)
    }

    internal fun register(callback: ShadowsocksConnection.Callback) {
        callbacks.add(callback)
        post {
            if (callback in callbacks) callback.onServiceConnected(service)
        }
    }

    internal fun unregister(callback: ShadowsocksConnection.Callback) {
        callbacks.remove(callback)
    }

    private fun report(state: BaseService.State, profileName: String?) {
        post {
            for (callback in callbacks) callback.stateChanged(state, profileName, null)
        }
    }

    // Callbacks arrive on the main thread, as a binder callback would.
    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post { block() }
    }
}
