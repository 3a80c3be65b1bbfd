/*
 * Serializable scheduling support flag with an optional multiplier that defaults to null.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ScheduleConfigDto(
    val isSupported: Boolean,
    val multiplier: Double? = null,
)
