package com.selrabex.jimbo2023.app.dto

/** A server: address is a share link or a JSON v2ray config; isSelected is the picker's state. */
data class ServerModel(
    val name: String = "",
    val address: String = "",
    val ping: String = "",
    var isSelected: Boolean = false,
)
