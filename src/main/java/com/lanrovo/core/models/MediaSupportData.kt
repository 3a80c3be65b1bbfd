/*
 * Lists the supported audio, font, image and video formats; Moshi generates its JSON adapter, and
 * every list is required.
 */
package com.lanrovo.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaSupportData(
    @Json(name = "audio") val audio: List<String>,
    @Json(name = "font") val font: List<String>,
    @Json(name = "image") val image: List<String>,
    @Json(name = "video") val video: List<String>
)
