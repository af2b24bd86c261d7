// Stand-in for shadowsocks' Profile: the server settings of one connection.
package com.github.shadowsocks.database

class Profile(
    var id: Long = 0,
    var name: String? = null,
    var host: String = "",
    var remotePort: Int = 0,
    var method: String = "",
    var password: String = "",
) {
    override fun toString() = "Profile(id=$id, name=$name, host=$host, remotePort=$remotePort, method=$method)"
}
