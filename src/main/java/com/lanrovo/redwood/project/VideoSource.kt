/*
 * Names the origin of a video by a type string and an id string, both required.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoSource(
  @Json(name = "type") val type: String,
  @Json(name = "id") val id: String
)
