package com.selrabex.jimbo2023.app.v2ray.dto

/** Kinds of server profile; the scheme is the share-link prefix (none for a full JSON config). */
enum class EConfigType(val value: Int, val protocolScheme: String) {
    /**
     * value is the stored code; the codes skip 4, so ordinal cannot stand in for it.
     */
    VMESS(1, "vmess://"),
    CUSTOM(2, ""),
    SHADOWSOCKS(3, "ss://"),
    VLESS(5, "vless://"),
    TROJAN(6, "trojan://");
}
