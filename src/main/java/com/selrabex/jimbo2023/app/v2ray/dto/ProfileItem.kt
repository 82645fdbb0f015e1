package com.selrabex.jimbo2023.app.v2ray.dto

/** One stored server profile: a share-link import, or a CUSTOM one whose full config is kept raw. */
data class ProfileItem(
    val configType: EConfigType,
    var subscriptionId: String = "",
    var addedTime: Long = System.currentTimeMillis(),
    var remarks: String = "",
    var server: String? = null,
    var serverPort: String? = null,
    var password: String? = null,
    var method: String? = null,
    var network: String? = null,
    var security: String? = null,
    var sni: String? = null,
    var flow: String? = null,
) {
    companion object {
        /**
         * Only configType is given; addedTime takes the current time and every other field keeps
         * its default, empty or null.
         */
        fun create(configType: EConfigType): ProfileItem = ProfileItem(configType)
    }
}
