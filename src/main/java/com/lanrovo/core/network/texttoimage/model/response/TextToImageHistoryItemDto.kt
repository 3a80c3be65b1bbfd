/*
 * Holds one text-to-image history record for kotlinx.serialization: prompt, size, style, status,
 * timestamps, result images and a nested meta object.
 */
package com.lanrovo.core.network.texttoimage.model.response

import kotlinx.serialization.Serializable

/**
 * Only resolution declares a default; id, width and height cannot be null.
 */
@Serializable
data class TextToImageHistoryItemDto(
    val id: Long,
    val prompt: String?,
    val width: Float,
    val height: Float,
    val model: String?,
    val refImages: List<String>?,
    val styleId: Long?,
    val styleName: String?,
    val resolution: String? = null,
    val aspectRatio: String?,
    val status: String?,
    val updatedAt: String?,
    val createdAt: String?,
    val images: List<ImageDto>?,
    val message: String?,
    val meta: TextToImageItemMetaDto?
)
