/*
 * Serializable media item with timing, stacking order, size, rotation, position and nested
 * metadata; no field has a default, so every key must be present when decoding.
 */
package com.lanrovo.core.network.welratro.model

import kotlinx.serialization.Serializable

@Serializable
data class WelraTroMediaItemDto(
    val id: String,
    val assetId: String,
    val type: String,
    val duration: Double,
    val startTime: Double,
    val zIndex: Int,
    val width: Double,
    val height: Double,
    val rotation: Double,
    val coordinates: WelraTroCoordinatesDto,
    val meta: WelraTroMediaItemMetaDto,
)
