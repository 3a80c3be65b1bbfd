/*
 * Serializable record with an integer id, an optional order and gender, and portrait, landscape
 * and square image URLs with their thumbnails.
 */
package com.lanrovo.core.network.welratro.model

import kotlinx.serialization.Serializable

/**
 * Only id is required; every other field decodes as null when it is absent.
 */
@Serializable
data class WelraTroDto(
    val id: Int,
    val order: Int? = null,
    val gender: String? = null,
    val portraitUrl: String? = null,
    val landscapeUrl: String? = null,
    val squareUrl: String? = null,
    val portraitThumbnail: String? = null,
    val landscapeThumbnail: String? = null,
    val squareThumbnail: String? = null,
)
