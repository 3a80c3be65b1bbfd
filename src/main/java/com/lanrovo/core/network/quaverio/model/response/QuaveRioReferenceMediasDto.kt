/*
 * Groups reference audio, image and video lists; videos reuse the image shape of type and url.
 */
package com.lanrovo.core.network.quaverio.model.response

import kotlinx.serialization.Serializable

@Serializable
data class QuaveRioReferenceMediasDto(
    val audios: List<QuaveRioReferenceAudioDto>? = null,
    val images: List<QuaveRioReferenceImageDto>? = null,
    val videos: List<QuaveRioReferenceImageDto>? = null,
    ) {
    companion object
}
