/*
 * Font record whose id, names and size may be null, while thumbnail is required; fontType and path
 * are @Transient with defaults, so JSON never sets them.
 */
package com.lanrovo.videoeditor.data.models.font

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import fonts.FontType

@JsonClass(generateAdapter = true)
data class FontsGeneralData(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "postscriptName")
    val postscriptName: String?,
    @Json(name = "characterSize")
    val characterSize: Int?,
    @Json(name = "thumbnail")
    val thumbnail:String,
    @Transient
    val fontType:FontType = FontType.Default,
    @Transient
    val path: String?=null
)
