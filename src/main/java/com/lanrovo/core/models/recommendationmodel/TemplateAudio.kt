/*
 * Holds one audio track of a template as read from JSON, and maps its type string to an AudioType.
 */
package com.lanrovo.core.models.recommendationmodel

import app.network2.AudioType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateAudio(
    val type: String,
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
     * Matching is exact and case-sensitive, so "Music" or "tts" fall to the else branch and give
     * Voiceover.
     */
    fun toMediaType(): AudioType {
        return when (type) {
            "VOICE_OVER" -> AudioType.TextToSpeech
            "TTS" -> AudioType.TextToSpeech
            "SOUND" -> AudioType.Audio
            "music" -> AudioType.Audio
            else -> AudioType.Voiceover
        }
    }
}
