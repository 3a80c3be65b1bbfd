/*
 * Models one audio clip as a JSON object: source, numeric id, title, volume, type, start and end,
 * track start and end, and a maximum duration. It also holds an optional fade type and optional
 * TTS data, and every other property is required.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.editor2.AudioType
import app.editor2.FadeType

@JsonClass(generateAdapter = true)
data class AudioDto(
    @Json(name = "end") val end: Long,
    @Json(name = "source") val source: AudioSourceDto,
    @Json(name = "id") val id: Int,
    @Json(name = "start") val start: Long,
    @Json(name = "title") val title: String,
    @Json(name = "trackStart") val trackStart: Long,
    @Json(name = "volume") val volume: Float,
    @Json(name = "type") val type: AudioType,
    @Json(name = "trackEnd") val trackEnd: Long,
    @Json(name = "maxDuration") val maxDuration: Long,
    @Json(name = "fadeTypeDto") val fadeTypeDto: FadeType?,
    @Json(name = "ttsDataDto") val ttsDataDto: TTSAudioDataDto?,
)
