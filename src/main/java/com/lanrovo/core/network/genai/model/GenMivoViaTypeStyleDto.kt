/*
 * Serializable style entry pairing a numeric id with a name, held in GenMivoViaTypeDto.styles.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

@Serializable
data class GenMivoViaTypeStyleDto(
    val id: Int,
    val name: String,
)
