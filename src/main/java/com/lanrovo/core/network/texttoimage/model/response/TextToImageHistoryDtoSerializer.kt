/*
 * Serializable text-to-image history response with a total count and image entries, both nullable.
 */
package com.lanrovo.core.network.texttoimage.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TextToImageHistoryDto(
    val totalCount: Int?,
    val imageProjects: List<ImageDto>?
)
