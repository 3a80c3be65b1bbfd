/*
 * Describes one text-to-speech voice; language and country default to null when absent, and every
 * other field is required.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TTSVoiceDto(
    val id: Int,
    val displayName: String,
    val gender: VoiceGenderEnum,
    val voiceName: String,
    val sample: String,
    val icon: String,
    val langName: String,
    val isPremium: Boolean,
    val language: String? = null,
    val country: String? = null,
)
