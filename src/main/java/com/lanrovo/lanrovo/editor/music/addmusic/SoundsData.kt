/*
 * Moshi-parsed sound entry: nullable fields accept null or missing keys, voiceOver is false when
 * absent, and isUploading is skipped in JSON, so it always starts false.
 */
package com.lanrovo.lanrovo.editor.music.addmusic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundsData(
    @Json(name = "duration")
    val duration: Double,
    @Json(name = "fileSize")
    val fileSize: Int?,
    @Json(name = "id")
    val id: Long,
    @Json(name = "path")
    val path: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "userId")
    val userId: Int?,
    @Json(name = "voiceOver")
    val voiceOver: Boolean = false,
    @Json(name = "genre")
    val genre: String?,
    @Json(name = "lowQuality")
    val lowQuality: String?,
    @Transient
    val isUploading: Boolean = false
)
