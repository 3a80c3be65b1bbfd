/*
 * Serializable pricing settings where mode is required, while fps, safety margin and tokens per
 * input second may be missing and then decode as null.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoInputPricingDto(
    val mode: String,
    val fps: Double? = null,
    val safetyMarginMultiplier: Double? = null,
    val tokensPerInputSecond: Double? = null,
)
