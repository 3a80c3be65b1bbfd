/*
 * Pairs a resolution string with an integer credit, and neither key may be missing when decoded.
 */
package com.lanrovo.core.network.obmelio.model

import kotlinx.serialization.Serializable

@Serializable
data class AIImageModelOptionDto(
    val resolution: String,
    val credit: Int,
)
