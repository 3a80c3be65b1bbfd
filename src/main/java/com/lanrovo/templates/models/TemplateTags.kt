/*
 * Holds one tag from JSON, with a mutable isSelected that defaults to false.
 */
package com.lanrovo.templates.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateTags(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    var isSelected: Boolean = false
)
