package com.selrabex.jimbo2023.app.dto

/** An operator (a tab of the server picker) with the locations it serves. */
data class OperatorModel(
    val name: String = "",
    val countries: List<LocationModel> = emptyList(),
)
