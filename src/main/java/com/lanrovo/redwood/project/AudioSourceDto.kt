/*
 * Names an audio source by two required strings, a type and a URL.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioSourceDto(
    @Json(name = "type") val type: String,
    @Json(name = "url") val url: String,
)
