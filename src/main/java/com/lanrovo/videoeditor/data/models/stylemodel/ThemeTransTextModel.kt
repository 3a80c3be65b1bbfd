/*
 * Pairs a preview string with a value string, both required in JSON.
 */
package com.lanrovo.videoeditor.data.models.stylemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeTransTextModel(
    @Json(name = "preview")
    val preview: String,
    @Json(name = "value")
    val value: String
)
