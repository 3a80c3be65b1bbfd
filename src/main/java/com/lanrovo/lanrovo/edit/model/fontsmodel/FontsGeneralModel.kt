/*
 * Describes a font entry mapped from JSON keys; thumbnail is the only non-nullable field, and the
 * transient fontType and path fall back to their defaults.
 */
package com.lanrovo.lanrovo.edit.model.fontsmodel

import de.Json
import de.JsonClass

@JsonClass(generateAdapter = true)
data class FontsGeneralModel(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "postscriptName")
    val postscriptName: String?,
    @Json(name = "characterSize")
    val characterSize: Int?,
    @Json(name = "thumbnail")
    val thumbnail: String,
    @Transient
    val fontType: FontType = FontType.Default,
    @Transient
    val path:String?=null
)
