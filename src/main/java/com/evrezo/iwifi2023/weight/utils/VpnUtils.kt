package com.evrezo.iwifi2023.weight.utils

import com.evrezo.iwifi2023.data.TigaLeadersBean
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/**
 * The servers of the remote list and the one the user chose; the smart server leaves the choice to
 * the connect, which weighs every reachable server.
 */
object VpnUtils {
    val smartServer = TigaLeadersBean(ip = "", name = "Smart Server", code = "", weight = null, index = -1)

    private var choosed: TigaLeadersBean? = null

    private val serverList: List<TigaLeadersBean>
        get() = TigaPullAdUtils.serverInfoBean.orEmpty().mapIndexed { index, it ->
            TigaLeadersBean(ip = it.host, name = it.name, code = it.code, weight = it.weight, index = index)
        }

    /**
     * Every server while the smart server is chosen, else the chosen one alone.
     */
    val pingServerList: List<TigaLeadersBean>
        get() = if (getChoosed().ip == smartServer.ip) serverList else listOf(getChoosed())

    fun getAllServerList(): List<TigaLeadersBean> = listOf(smartServer) + serverList

    fun getChoosed(): TigaLeadersBean = choosed ?: smartServer

    fun setChoosed(server: TigaLeadersBean) {
        choosed = server
    }

    /**
     * Round trip in ms of a TCP handshake with the server's first port; negative when it can't be
     * reached within 2 s.
     */
    fun ping(ip: String): Int {
        val port = TigaPullAdUtils.serverInfoBean?.firstOrNull { it.host == ip }?.port?.firstOrNull() ?: return -1
        return try {
            Socket().use {
                val start = System.currentTimeMillis()
                it.connect(InetSocketAddress(ip, port), 2000)
                (System.currentTimeMillis() - start).toInt()
            }
        } catch (e: IOException) {
            -1
        }
    }

    /**
     * Password, method and one of the ports of the server.
     */
    fun getServerConfig(server: TigaLeadersBean): Triple<String, String, Int> {
        val config = TigaPullAdUtils.serverInfoBean!![server.index]
        return Triple(config.password, config.method, config.port.random())
    }
}
