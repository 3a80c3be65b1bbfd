package com.lanrovo.videoeditor.data.models.watermark

import app.serial.Json
import app.serial.JsonClass

/**
 * path defaults to null, so an object without this key still parses.
 */
@JsonClass(generateAdapter = true)
data class Watermark(
    @Json(name = "path")
    val path: String? = null
)
