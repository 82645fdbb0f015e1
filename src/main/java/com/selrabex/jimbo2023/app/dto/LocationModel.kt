package com.selrabex.jimbo2023.app.dto

/** A country of an operator with its servers; isExpanded is the picker's row state only. */
data class LocationModel(
    val name: String = "",
    val flagUrl: String = "",
    val servers: List<ServerModel> = emptyList(),
    var isExpanded: Boolean = false,
)
