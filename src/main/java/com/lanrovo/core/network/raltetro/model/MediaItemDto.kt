/*
 * Describes one serializable media item: timing and size as plain numbers, with extra details
 * nested in MediaItemMetaDto.
 */
package com.lanrovo.core.network.raltetro.model

import kotlinx.serialization.Serializable

@Serializable
data class MediaItemDto(
    val assetId: String,
    val type: String,
    val duration: Double,
    val startTime: Double,
    val width: Float,
    val height: Float,
    val meta: MediaItemMetaDto
)
