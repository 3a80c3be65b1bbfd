/*
 * Pairs a list of Sound items with a folder id for JSON transfer.
 */
package com.lanrovo.videoeditor.data.recorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.lanrovo.videoeditor.data.models.Sound

@JsonClass(generateAdapter = true)
data class RecorderUploadData(
    @Json(name = "audios")
    val audios: List<Sound>,
    @Json(name = "folderId")
    val folderId: Int
)
