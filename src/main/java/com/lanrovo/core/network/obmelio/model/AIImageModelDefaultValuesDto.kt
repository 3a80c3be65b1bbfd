/*
 * Serializable default values, holding only a resolution string that is null when absent.
 */
package com.lanrovo.core.network.obmelio.model

import kotlinx.serialization.Serializable

@Serializable
data class AIImageModelDefaultValuesDto(
    val resolution: String? = null
) {
    companion object
}
