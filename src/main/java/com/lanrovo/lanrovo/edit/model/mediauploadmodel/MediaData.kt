/*
 * Holds a folder id with image and video lists mapped from JSON; either list defaults to empty
 * when omitted.
 */
package com.lanrovo.lanrovo.edit.model.mediauploadmodel

import de.Json
import de.JsonClass

@JsonClass(generateAdapter = true)
data class MediaData(

    @Json(name = "folderId")
    val folderId: Int,
    @Json(name = "images")
    val images: List<MediaImage> = emptyList(),
    @Json(name = "videos")
    val videos: List<MediaVideo> = emptyList()
)
