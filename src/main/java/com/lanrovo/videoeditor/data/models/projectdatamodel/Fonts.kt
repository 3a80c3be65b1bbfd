package com.lanrovo.videoeditor.data.models.projectdatamodel

import app.serial.Json
import app.serial.JsonClass

@JsonClass(generateAdapter = true)
data class Fonts(
    @Json(name = "defaults")
    val defaults: Defaults?,
    @Json(name = "selected")
    val selected: Selected?
)
