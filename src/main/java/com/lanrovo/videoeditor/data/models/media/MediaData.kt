/*
 * Groups the images, videos and audios of one folder; folderId is required, while each list
 * defaults to empty when its JSON key is absent.
 */
package com.lanrovo.videoeditor.data.models.media

import com.lanrovo.videoeditor.data.models.Sound
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class MediaData(
    @Json(name = "folderId")
    val folderId: Int,
    @Json(name = "images")
    val images: List<MediaImage> = listOf(),
    @Json(name = "videos")
    val videos: List<MediaVideo> = listOf(),
    @Json(name = "audios")
    val audios:  List<Sound> = listOf()
)
