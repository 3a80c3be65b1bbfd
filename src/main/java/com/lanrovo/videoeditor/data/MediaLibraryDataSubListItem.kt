/*
 * Describes one media library entry decoded from JSON, with required name, path, size, id and mime
 * fields and optional thumbnails and duration. Only stockFootageId has a default, null, and it
 * uses its property name as its JSON key.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaLibraryDataSubListItem(
    @Json(name = "fileName") val fileName: String,
    @Json(name = "filePath") val filePath: String,
    @Json(name = "height") val height: Int,
    @Json(name = "id") val id: Int,
    @Json(name = "mime") val mime: String,
    @Json(name = "thumbnailPath") val thumbnailPath: String?,
    @Json(name = "thumbnailVideo") val thumbnailVideo: String?,
    @Json(name = "width") val width: Int,
    @Json(name = "duration") val duration: Double?,
    val stockFootageId: Long? = null
)
