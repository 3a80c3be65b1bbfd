/*
 * Holds an SVG path name read from JSON.
 */
package com.lanrovo.videoeditor.data.models.stylemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Svg(
    @Json(name = "pathname")
    val pathname: String
)
