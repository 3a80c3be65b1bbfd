/*
 * Holds two optional FontInfo values, stored in JSON under keys "0" and "1".
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Selected(
    @Json(name = "0") val primaryFontInfo: FontInfo?,
    @Json(name = "1") val secondaryFontInfo: FontInfo?
)
