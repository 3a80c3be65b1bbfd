/*
 * Moshi-serialized font description with a character size, id, name, and an optional path that
 * stays null when the JSON omits it.
 */
package com.lanrovo.videoeditor.model.projectdatamodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FontInfo(
    @Json(name = "characterSize") var characterSize: Int?,
    @Json(name = "id") var id: Int?,
    @Json(name = "name") var name: String?,
    @Json(name = "path") var path: String? = null
)
