/*
 * Serializable quality entry with required integer credit and quality plus a nullable average
 * generation duration in seconds.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
data class QuaveRioQualityDto(
    val credit: Int,
    val quality: Int,
    val generationAvgDurationSeconds: Int?,
)
