/*
 * Holds one media item's metadata for kotlinx.serialization: dimensions, duration, trim start and
 * volume.
 */
package com.lanrovo.core.network.welratro.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails only when path is missing; other absent keys take their defaults.
 */
@Serializable
data class WelraTroMediaItemMetaDto(
    val path: String,
    val previewPath: String = "",
    val status: String = "",
    val originalWidth: Int = 0,
    val originalHeight: Int = 0,
    val originalDuration: Double = 0.0,
    val trimStart: Double = 0.0,
    val volume: Int = 0,
)
