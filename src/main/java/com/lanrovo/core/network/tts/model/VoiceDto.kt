/*
 * Decodes a voice entry whose JSON keys match the property names exactly, since no @SerialName is
 * used; only language, country and countryName accept null.
 */
package com.lanrovo.core.network.tts.model

import kotlinx.serialization.Serializable

@Serializable
data class VoiceDto(
    val id: Int,
    val displayName: String,
    val gender: VoiceGenderTypeDto,
    val voiceName: String,
    val sample: String,
    val icon: String,
    val langName: String,
    val language: String?,
    val country: String?,
    val countryName: String?,
    val hasEmotion: Boolean,
    val isPremium: Boolean
)
