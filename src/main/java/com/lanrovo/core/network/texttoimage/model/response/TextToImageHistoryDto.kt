/*
 * Serializable text-to-image history holding a total count and a list of project items, and both
 * fields may be null.
 */
package com.lanrovo.core.network.texttoimage.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TextToImageHistoryDto(
    val totalCount: Int?,
    val imageProjects: List<TextToImageHistoryItemDto>?
)
