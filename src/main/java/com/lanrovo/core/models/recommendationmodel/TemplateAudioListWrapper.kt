package com.lanrovo.core.models.recommendationmodel

import app.serial.JsonClass

/**
 * The audios key is required. An empty array is accepted.
 */
@JsonClass(generateAdapter = true)
data class TemplateAudioListWrapper(
    val audios: List<TemplateAudio>
)
