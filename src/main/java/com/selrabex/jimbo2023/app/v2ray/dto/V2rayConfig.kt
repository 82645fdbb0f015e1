/*
 * Gson data classes for the parts of a v2ray JSON config the app reads or writes, plus
 * fromProfile. fromProfile builds a config from a share-link profile's fields, and
 * V2RayServiceManager.getV2rayConfig then adds DNS parts before serializing it.
 */
package com.selrabex.jimbo2023.app.v2ray.dto

/** Gson model of the parts of a v2ray JSON config that the app reads or writes. */
data class V2rayConfig(
    var remarks: String? = null,
    var inbounds: ArrayList<InboundBean>? = null,
    var outbounds: ArrayList<OutboundBean>? = null,
    var dns: DnsBean? = null,
    var fakedns: List<FakednsBean>? = null,
) {
    data class InboundBean(var tag: String? = null, var listen: String? = null, var port: Int = 0, var protocol: String? = null, var settings: InSettingsBean? = null)
    data class InSettingsBean(var address: String? = null, var port: Int = 0, var network: String? = null)
    data class DnsBean(var servers: List<String>? = null)
    /**
     * getV2rayConfig uses these defaults unchanged when fake DNS is enabled.
     */
    data class FakednsBean(var ipPool: String = "198.18.0.0/15", var poolSize: Int = 65535)

    data class OutboundBean(var tag: String? = null, var protocol: String? = null, var settings: OutSettingsBean? = null) {
        /**
         * fromProfile fills vnext for VMESS and VLESS and servers for every other type.
         */
        data class OutSettingsBean(var vnext: List<VnextBean>? = null, var servers: List<ServersBean>? = null)
        data class VnextBean(var address: String? = null, var port: Int = 0, var users: List<UserBean>? = null)
        data class UserBean(var id: String? = null, var security: String? = null, var encryption: String? = null, var flow: String? = null)
        data class ServersBean(var address: String? = null, var port: Int = 0, var password: String? = null, var method: String? = null)

        /**
         * The first vnext entry wins; if vnext is null or empty, or its first address is null, the
         * first servers entry is used.
         */
        fun getServerAddress(): String? = settings?.vnext?.firstOrNull()?.address ?: settings?.servers?.firstOrNull()?.address

        /**
         * The port is an Int that cannot be null, so any vnext entry decides the result, even a
         * port of 0.
         */
        fun getServerPort(): Int? = settings?.vnext?.firstOrNull()?.port ?: settings?.servers?.firstOrNull()?.port
    }

    /** The first outbound that goes to a server (not freedom, blackhole or dns). */
    fun getProxyOutbound(): OutboundBean? =
        outbounds?.firstOrNull { it.protocol in listOf("vmess", "vless", "trojan", "shadowsocks", "socks", "http") }

    companion object {
        /** The config of a share-link profile: a local socks inbound and one outbound to its server. */
        fun fromProfile(profile: ProfileItem, socksPort: Int): V2rayConfig {
            // A missing or non-numeric port becomes 0.
            val port = profile.serverPort?.toIntOrNull() ?: 0
            val settings = when (profile.configType) {
                // The profile's password goes in as the user id and method as security; only VLESS
                // gets encryption "none".
                EConfigType.VMESS, EConfigType.VLESS -> OutboundBean.OutSettingsBean(vnext = listOf(OutboundBean.VnextBean(profile.server, port,
                    listOf(OutboundBean.UserBean(profile.password, profile.method, if (profile.configType == EConfigType.VLESS) "none" else null, profile.flow)))))
                else -> OutboundBean.OutSettingsBean(servers = listOf(OutboundBean.ServersBean(profile.server, port, profile.password, profile.method)))
            }
            // Otherwise the enum name is lowercased, so TROJAN becomes "trojan".
            val protocol = if (profile.configType == EConfigType.SHADOWSOCKS) "shadowsocks" else profile.configType.name.lowercase()
            return V2rayConfig(profile.remarks, arrayListOf(InboundBean("socks", "127.0.0.1", socksPort, "socks")),
                arrayListOf(OutboundBean("proxy", protocol, settings)))
        }
    }
}
