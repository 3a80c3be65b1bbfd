/*
 * Groups style options read from JSON. Every field is nullable, so any of them may be absent.
 */
package com.lanrovo.videoeditor.data.models.stylemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleData(
    @Json(name = "svg")
    val svg: Svg?,
    @Json(name = "theme")
    val theme: List<ThemeTransTextModel>?,
    @Json(name = "transition")
    val transition: List<ThemeTransTextModel>?,
    @Json(name = "textStyle")
    val textStyle: List<ThemeTransTextModel>?
)
