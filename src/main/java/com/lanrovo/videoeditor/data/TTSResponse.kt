/*
 * Moshi's generated adapter maps a url and a nullable duration that falls back to 0.0 when absent.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TTSResponse(
    val url: String,
    val duration: Double? = 0.0
)
