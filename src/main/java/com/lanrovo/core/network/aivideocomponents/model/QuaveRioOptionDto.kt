/*
 * Serializable option grouping a required list of quality entries under one required integer
 * duration.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
data class QuaveRioOptionDto(
    val qualities: List<QuaveRioQualityDto>,
    val duration: Int
)
