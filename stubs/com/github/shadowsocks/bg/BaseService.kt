// Stand-in for shadowsocks' BaseService: only the service states the app reads.
package com.github.shadowsocks.bg

object BaseService {
    // The order matters: a state travels as its ordinal (IShadowsocksService.state).
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}
