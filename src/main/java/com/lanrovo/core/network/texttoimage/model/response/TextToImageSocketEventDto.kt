package com.lanrovo.core.network.texttoimage.model.response

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, yet each key but the project's must appear, since none other has a default.
 */
@Serializable
data class TextToImageSocketEventDto(
    val imageId: Long?,
    val filePath: String?,
    val error: String?,
    val height: Float?,
    val width: Float?,
    // The image's project, as the text-to-image repository waits for its event.
    val projectId: Long? = null,
)
