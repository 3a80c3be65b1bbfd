/*
 * Serializable gift access flag and duration; each falls back to false or zero when the key is
 * missing from decoded input.
 */
package com.lanrovo.core.network.welratro.model

import kotlinx.serialization.Serializable

@Serializable
data class WelraTroGiftDto(
    val isAccessible: Boolean = false,
    val accessibleDuration: Int = 0,
)
