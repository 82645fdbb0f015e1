package com.selrabex.jimbo2023.app.v2ray.dto

/** A stored profile together with the guid it is kept under. */
data class ServersCache(val guid: String, val profile: ProfileItem)
