/*
 * Serializable pair of a duration value and its associated count.
 */
package com.lanrovo.core.network.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class DurationStateItemDto(
    val count: Int,
    val duration: Int
)
