/*
 * Groups reference media entries into separate image, video and audio lists of the same item type;
 * any list may be left out and then defaults to null.
 */
package com.lanrovo.core.network.quaverio.model.reuqest

import kotlinx.serialization.Serializable

@Serializable
data class GenerateQuaveRioReferenceMediasDto(
    val images: List<GenerateQuaveRioReferenceMediaItemDto>? = null,
    val videos: List<GenerateQuaveRioReferenceMediaItemDto>? = null,
    val audios: List<GenerateQuaveRioReferenceMediaItemDto>? = null,
)
