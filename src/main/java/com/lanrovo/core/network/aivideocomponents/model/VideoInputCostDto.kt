/*
 * Serializable record holding a quality level, a price in credits, and a measurement unit with its
 * value.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoInputCostDto(
    val quality: Int,
    val priceInCredits: Double,
    val measurementUnit: String,
    val measurementValue: Double,
)
