package com.lanrovo.core.network.texttoimage.model.response

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, yet each key must appear, since none has a default.
 */
@Serializable
data class TextToImageSocketEventDto(
    val imageId: Long?,
    val filePath: String?,
    val error: String?,
    val height: Float?,
    val width: Float?
)
