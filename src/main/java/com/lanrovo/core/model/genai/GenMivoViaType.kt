/*
 * Serializable record for one generation type, holding its code, display text, thumbnail URLs, an
 * order value, a custom-styles flag and its nested style entries.
 */
package com.lanrovo.core.model.genai

import kotlinx.serialization.Serializable

@Serializable
data class GenMivoViaType(
    val code: String,
    val name: String,
    val description: String?,
    val thumbnailVideoUrl: String,
    val thumbnailUrl: String,
    val order: Int,
    val supportsCustomStyles: Boolean,
    val styles: List<GenMivoViaTypeStyle>,
)
