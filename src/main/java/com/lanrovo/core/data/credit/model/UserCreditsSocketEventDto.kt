/*
 * Holds one credits event as decoded by kotlinx.serialization; type and feature fall back to
 * UNKNOWN when absent.
 */
package com.lanrovo.core.data.credit.model

import kotlinx.serialization.Serializable

@Serializable
data class UserCreditsSocketEventDto(
    val type: CreditsType = CreditsType.UNKNOWN,
    val availableCredits: Double?,
    val userId: Long?,
    val feature: UserCreditsFeature = UserCreditsFeature.UNKNOWN
)
