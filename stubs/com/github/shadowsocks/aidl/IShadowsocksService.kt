// Stand-in for shadowsocks' IShadowsocksService: the bound service, reporting its state.
package com.github.shadowsocks.aidl

interface IShadowsocksService {
    /** The ordinal of the service's BaseService.State. */
    val state: Int
}
