/*
 * Moshi's generated adapter maps a voice's display, language and voice names, its gender, integer
 * id, sample and flag strings; isPlaying falls back to false when the JSON omits it.
 */
package com.lanrovo.videoeditor.music.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Voice(
    val displayName: String,
    val gender: String,
    val id: Int,
    val langName: String,
    val language: String,
    val sample: String,
    val voiceName: String,
    val flagPNG: String,
    val isPlaying: Boolean = false
)
