package com.evrezo.iwifi2023.data

/**
 * One VPN server as the app lists and connects to it; index is its place in the server list and
 * check marks the chosen one on the location screen.
 */
class TigaLeadersBean(
    val ip: String,
    val name: String,
    val code: String,
    val weight: Int?,
    val index: Int,
    var check: Boolean = false
)
