/*
 * Holds a canvas ratio string plus an integer width and height; all three keys must be present in
 * JSON.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CanvasDto(
    @Json(name = "ratio") val ratio: String,
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int,
)
