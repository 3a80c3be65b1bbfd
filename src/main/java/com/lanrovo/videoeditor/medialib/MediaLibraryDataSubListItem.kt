/*
 * Holds one media-library file parsed from JSON by Moshi: its name, path, thumbnail, pixel size,
 * byte size, MIME type and optional duration.
 */
package com.lanrovo.videoeditor.medialib

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaLibraryDataSubListItem(
    @Json(name = "fileName") val fileName: String,
    @Json(name = "filePath") val filePath: String,
    @Json(name = "fileSize") val fileSize: Int,
    @Json(name = "height") val height: Int,
    @Json(name = "id") val id: Int,
    @Json(name = "mime") val mime: String,
    @Json(name = "thumbnailPath") val thumbnailPath: String,
    @Json(name = "thumbnailVideo") val thumbnailVideo: String?,
    @Json(name = "width") val width: Int,
    @Json(name = "duration") val duration: Double?,
    val stockFootageId: Long? = null,
)
