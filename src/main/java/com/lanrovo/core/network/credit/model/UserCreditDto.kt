/*
 * Serializable holder for a single floating-point credit balance, decoded with
 * kotlinx.serialization.
 */
package com.lanrovo.core.network.credit.model

import kotlinx.serialization.Serializable

@Serializable
data class UserCreditDto(
    val availableCredits: Double,
)
