package com.evrezo.iwifi2023.data

/**
 * One entry of the server list (remote value ivpn1, cached in SS.remoteVpn).
 */
class TigaVpnBean(
    val host: String,
    val code: String,
    val weight: Int?,
    val name: String,
    val port: List<Int>,
    val method: String,
    val password: String
)
