/*
 * Groups optional default and selected font settings, read from the JSON keys "defaults" and
 * "selected".
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Fonts(
    @Json(name = "defaults")
    val defaults: Defaults?,
    @Json(name = "selected")
    val selected: Selected?
)
