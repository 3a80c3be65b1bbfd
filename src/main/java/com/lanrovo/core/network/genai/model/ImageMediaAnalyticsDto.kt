/*
 * Carries one image's name, description, style details, aspect ratio, source identifiers and URL
 * as a serializable data class.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so decoding throws when any of the ten fields is
 * absent.
 */
@Serializable
data class ImageMediaAnalyticsDto(
    val name: String,
    val description: String,
    val styleName: String,
    val styleDescription: String,
    val isVideoStyleSuitable: Boolean,
    val aspectRatio: String,
    val id: String,
    val mediaSource: String,
    val assetId: Long,
    val url: String
)
