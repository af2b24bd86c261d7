// Stand-in for shadowsocks' ShadowsocksConnection: binds a Callback to the in-process Core.
package com.github.shadowsocks.aidl

import android.content.Context
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService

class ShadowsocksConnection {
    var bandwidthTimeout: Long = 0
    private var callback: Callback? = null

    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun onServiceConnected(service: IShadowsocksService)
        fun onBinderDied() {}
    }

    /** Registers the callback; onServiceConnected follows on the main looper. */
    fun connect(context: Context, callback: Callback) {
        if (this.callback != null) return
        this.callback = callback
        Core.register(callback)
    }

    fun disconnect(context: Context) {
        callback?.let { Core.unregister(it) }
        callback = null
    }
}
