/*
 * Serializable project data: default width and height, plus lists of media items and multiline
 * audios.
 */
package com.lanrovo.core.network.raltetro.model

import kotlinx.serialization.Serializable

@Serializable
data class VEditorProjectDataDto(
    val defaultHeight: Float,
    val defaultWidth: Float,
    val mediaItems: List<MediaItemDto>,
    val multilineAudios: List<MultilineAudioDto>,
)
