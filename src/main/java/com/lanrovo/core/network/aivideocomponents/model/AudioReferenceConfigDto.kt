/*
 * Serializable audio reference limits; every field defaults to null, so a payload lacking any key
 * still decodes.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
data class AudioReferenceConfigDto(
    val maxCount: Int? = null,
    val minLengthSeconds: Int? = null,
    val maxLengthSeconds: Int? = null,
    val maxTotalLengthSeconds: Int? = null,
    val requiresVisualReference: Boolean? = null,
)
