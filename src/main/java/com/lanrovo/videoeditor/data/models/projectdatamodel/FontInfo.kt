/*
 * Describes a font by optional size, id, name and path, and path defaults to null when JSON omits
 * it.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FontInfo(
    @Json(name = "characterSize")
    val characterSize: Int?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "path")
    val path: String? = null
)
