/*
 * Serializable model pairing a required fast-track support flag with a nullable multiplier.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
internal data class FastTrackConfigDto(
    val isSupported: Boolean,
    val multiplier: Double?,
)
