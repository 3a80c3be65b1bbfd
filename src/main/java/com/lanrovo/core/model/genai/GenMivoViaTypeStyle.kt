/*
 * Serializable id-and-name pair for one style, held in GenMivoViaType's styles list.
 */
package com.lanrovo.core.model.genai

import kotlinx.serialization.Serializable

@Serializable
data class GenMivoViaTypeStyle(
    val id: Int,
    val name: String
)
