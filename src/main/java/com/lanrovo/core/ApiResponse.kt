package com.lanrovo.core

import app.serial.Json
import app.serial.JsonClass

/**
 * Its adapter requires data, message and status, none of them null.
 */
@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    @Json(name = "data") val data: T,
    @Json(name = "message") val message: String,
    @Json(name = "status") val status: Int,
)
