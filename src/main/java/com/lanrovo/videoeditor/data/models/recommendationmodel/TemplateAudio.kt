/*
 * Audio clip of a template, with timing, volume and optional text and speakerId, and a mapping
 * from its type string to a track type.
 */
package com.lanrovo.videoeditor.data.models.recommendationmodel

import com.squareup.moshi.JsonClass
import track.TrackType

@JsonClass(generateAdapter = true)
data class TemplateAudio(
    val type: String, // TTS, music
    val mediaPath: String,
    val title: String,
    val duration: Double,
    val projectStart: Double,
    val mediaStart: Double,
    val mediaDuration: Double,
    val volume: Long,
    val text: String? = null,
    val speakerId: Long? = null
) {
    /**
     * Matching is exact and case-sensitive, so any other spelling, such as "Music", falls through
     * to Voiceover.
     */
    fun getTrackType(): TrackType {
        return when(type) {
            "SOUND", "music" -> TrackType.Audio
            "VOICE_OVER", "TTS" -> TrackType.TextToSpeech
            else -> TrackType.Voiceover
        }
    }
}
