/*
 * Holds an optional watermark path under the JSON key "path", which stays null when the key is
 * absent.
 */
package com.lanrovo.videoeditor.model.watermark

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Watermark(
        @Json(name = "path")
        val path: String? = null
)
