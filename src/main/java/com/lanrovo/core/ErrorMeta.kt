/*
 * Moshi-readable error payload whose single type field defaults to empty.
 */
package com.lanrovo.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorMeta(
    @Json(name = "type")
    val type: String = ""
)
