package com.lanrovo.core.network.texttoimage.model.response

import kotlinx.serialization.Serializable

/**
 * A class representing the information of an generated image.
 */
@Serializable
data class ImageDto(
    val filePath: String?,
    val id: Long,
    val thumbnailPath: String?,
    val status : String?
)
