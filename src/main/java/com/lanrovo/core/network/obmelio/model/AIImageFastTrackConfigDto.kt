/*
 * Serializable fast-track settings: a support flag and a multiplier, both null when the field is
 * absent.
 */
package com.lanrovo.core.network.obmelio.model

import kotlinx.serialization.Serializable

@Serializable
data class AIImageFastTrackConfigDto(
    val isSupported: Boolean? = null,
    val multiplier: Double? = null
) {
    companion object
}
