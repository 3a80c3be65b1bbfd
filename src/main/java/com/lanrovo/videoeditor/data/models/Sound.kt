/*
 * Describes an audio item. The id, duration, path and title must be present and non-null in JSON.
 * The nullable fields userId, fileSize, lowQuality and genre carry no default, while voiceOver and
 * peaks default to null. isUploading has a transient backing field and is not part of the JSON; it
 * defaults to false.
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sound(
    @Json(name = "id")
    val id: Long,
    @Json(name = "duration")
    val duration: Double,
    @Json(name = "path")
    val path: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "userId")
    val userId: Int?,
    @Json(name = "fileSize")
    val fileSize: Int?,
    @Json(name = "voiceOver")
    val voiceOver: Boolean? = null,
    @Json(name = "lowQuality")
    val lowQuality: String?,
    @Json(name = "genre")
    val genre: String?,
    @Json(name = "peaks")
    val peaks: Peaks? = null,
    @field:Transient
    val isUploading: Boolean = false
)
