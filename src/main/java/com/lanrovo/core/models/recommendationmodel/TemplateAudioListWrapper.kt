/*
 * Wraps the JSON object whose audios key holds the list of TemplateAudio entries.
 */
package com.lanrovo.core.models.recommendationmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateAudioListWrapper(
    val audios: List<TemplateAudio>
)
