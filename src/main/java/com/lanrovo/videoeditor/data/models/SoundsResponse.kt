/*
 * Moshi model for a sounds reply: a required integer folderId and a required audios list.
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundsResponse(
    @Json(name = "folderId")
    val folderId: Int,
    @Json(name = "audios")
    val audios: List<Sound>
)
