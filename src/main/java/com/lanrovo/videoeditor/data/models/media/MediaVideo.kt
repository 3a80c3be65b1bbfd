/*
 * Holds one video's metadata, with each JSON key equal to its property name; the non-optional
 * properties must be present and non-null when parsed, while thumbnailPath, thumbnailVideo and
 * duration may be null or missing.
 */
package com.lanrovo.videoeditor.data.models.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaVideo(
  @Json(name = "fieldName") val fieldName: String,
  @Json(name = "fileName") val fileName: String,
  @Json(name = "filePath") val filePath: String,
  @Json(name = "fileSize") val fileSize: Int,
  @Json(name = "folderId") val folderId: Int,
  @Json(name = "height") val height: Int,
  @Json(name = "id") val id: Int,
  @Json(name = "mime") val mime: String,
  @Json(name = "thumbnailPath") val thumbnailPath: String?,
  @Json(name = "userId") val userId: Int,
  @Json(name = "width") val width: Int,
  @Json(name = "thumbnailVideo") val thumbnailVideo: String?,
  @Json(name = "duration") val duration: Double?
)
