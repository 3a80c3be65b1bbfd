/*
 * Error body read from JSON; every field has a default, so any key may be absent (status then
 * becomes 400).
 */
package com.lanrovo.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorBodyHelper constructor(
    @Json(name = "message") val message: String = "",
    @Json(name = "status") val status: Int = 400,
    @Json(name = "code") val code: String = "",
    @Json(name = "meta") val meta: Meta? = null,
)
