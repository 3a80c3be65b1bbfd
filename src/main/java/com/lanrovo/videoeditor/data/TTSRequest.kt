/*
 * Moshi's generated adapter maps text, an integer id and speed, which falls back to 1.0 when
 * omitted.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TTSRequest(
    val text: String,
    val id: Int,
    val speed: Double = 1.0
)
