/*
 * Describes one recorded audio item: duration, file size, ids, MIME type, path, title and a
 * voice-over flag.
 */
package com.lanrovo.videoeditor.data.recorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default, so the generated adapter requires all eight JSON members.
 */
@JsonClass(generateAdapter = true)
data class RecorderAudioData(
    @Json(name = "duration")
    val duration: Double,
    @Json(name = "fileSize")
    val fileSize: Int,
    @Json(name = "id")
    val id: Int,
    @Json(name = "mime")
    val mime: String,
    @Json(name = "path")
    val path: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "userId")
    val userId: Int,
    @Json(name = "voiceOver")
    val voiceOver: Boolean
)
