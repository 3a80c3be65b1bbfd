/*
 * Serializable record of one GenMivoVia type, carrying its media thumbnails and the styles it
 * offers.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

/**
 * The first five fields must be present (description may be null); order, supportsCustomStyles and
 * styles fall back to defaults when omitted.
 */
@Serializable
data class GenMivoViaTypeDto(
    val code: String,
    val name: String,
    val description: String?,
    val thumbnailVideoUrl: String,
    val thumbnailUrl: String,
    val order: Int = 0,
    val supportsCustomStyles: Boolean = false,
    val styles: List<GenMivoViaTypeStyleDto> = emptyList(),
)
