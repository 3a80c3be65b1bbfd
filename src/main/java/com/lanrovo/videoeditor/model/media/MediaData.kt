/*
 * Holds a folder id and its images and videos from JSON; absent lists default to empty, while
 * folderId is required.
 */
package com.lanrovo.videoeditor.model.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaData(
    @Json(name = "folderId")
    val folderId: Int,
    @Json(name = "images")
    val images: List<MediaImage> = listOf(),
    @Json(name = "videos")
    val videos: List<MediaVideo> = listOf()
)
