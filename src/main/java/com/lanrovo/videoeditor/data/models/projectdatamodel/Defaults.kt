/*
 * Holds two optional font infos, stored in JSON under the numeric-string keys "0" and "1".
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Defaults(
    @Json(name = "0")
    val primaryFontInfo: FontInfo?,
    @Json(name = "1")
    val secondaryFontInfo: FontInfo?
)
