/*
 * A titled, numbered list of color strings; all three fields must be present and non-null in JSON.
 */
package com.lanrovo.videoeditor.data.models.color

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyColoItem(
    @Json(name = "colors")
    val colors: List<String>,
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String
)
