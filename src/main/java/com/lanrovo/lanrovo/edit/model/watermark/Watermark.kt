/*
 * Moshi-parsed watermark whose path stays null when the JSON omits it.
 */
package com.lanrovo.lanrovo.edit.model.watermark

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Watermark(
    @Json(name = "path")
    val path: String? = null
)
