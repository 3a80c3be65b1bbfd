/*
 * Speaker number, text, speed and instruction for TTS audio, all required, with a Moshi-generated
 * JSON adapter.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TTSAudioDataDto(
    @Json(name = "speakerId") val speakerId: Int,
    @Json(name = "text") val text: String,
    @Json(name = "speed") val speed: Float,
    @Json(name = "instruction") val instruction: String,
)
