/*
 * One font entry from JSON: numeric id and type, character size, default flag, display and
 * PostScript names, thumbnail string and variant list; every field must be present and non-null.
 */
package com.lanrovo.videoeditor.data.models.font

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FontsData(
    @Json(name = "characterSize")
    val characterSize: Int,
    @Json(name = "fontType")
    val fontType: Int,
    @Json(name = "id")
    val id: Int,
    @Json(name = "isDefault")
    val isDefault: Boolean,
    @Json(name = "name")
    val name: String,
    @Json(name = "postscriptName")
    val postscriptName: String,
    @Json(name = "thumbnail")
    val thumbnail: String,
    @Json(name = "variants")
    val variants: List<String>
)
