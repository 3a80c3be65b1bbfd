/*
 * Carries one optional path value, converted to and from JSON by Moshi.
 */
package com.lanrovo.videoeditor.data.models.watermark

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Watermark(
    @Json(name = "path")
    val path: String? = null
)
