/*
 * Font record serialized by Moshi. Every field is nullable, and path defaults to null when JSON
 * omits it.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FontInfo (
    @Json(name = "characterSize")
    var characterSize: Int?,
    @Json(name = "id")
    var id: Int?,
    @Json(name = "name")
    var name: String?,
    @Json(name = "path")
    var path: String? = null
)
