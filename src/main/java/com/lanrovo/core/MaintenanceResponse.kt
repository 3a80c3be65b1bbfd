package com.lanrovo.core

import app.serial.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceResponse(
    val id: Int,
    val text: String,
)
