package com.lanrovo.videoeditor.data.models.projectdatamodel

import app.serial.Json
import app.serial.JsonClass

/**
 * JSON keys "0" and "1" hold the primary and secondary font info; either may be absent.
 */
@JsonClass(generateAdapter = true)
data class Defaults(
    @Json(name = "0")
    val primaryFontInfo: FontInfo?,
    @Json(name = "1")
    val secondaryFontInfo: FontInfo?
)
