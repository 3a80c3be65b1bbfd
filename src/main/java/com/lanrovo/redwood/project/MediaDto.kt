/*
 * Groups a project's images and videos as two required lists.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaDto(
  @Json(name = "images") val images: List<ImageDto>,
  @Json(name = "videos") val videos: List<VideoDto>,
)
