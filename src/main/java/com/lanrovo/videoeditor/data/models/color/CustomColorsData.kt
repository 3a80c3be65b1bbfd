/*
 * One custom color entry read from JSON: hex code, id, index, title and description, all required
 * and non-null.
 */
package com.lanrovo.videoeditor.data.models.color

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomColorsData(
    @Json(name = "description")
    val description: String,
    @Json(name = "hexCode")
    val hexCode: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "index")
    val index: Int,
    @Json(name = "title")
    val title: String
)
