/*
 * Serializable limits for video references, covering count, length in seconds and pixel area; each
 * bound is optional and decodes as null when its field is missing.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoReferenceConfigDto(
    val maxCount: Int? = null,
    val minLengthSeconds: Int? = null,
    val maxLengthSeconds: Int? = null,
    val minPixelArea: Int? = null,
    val maxPixelArea: Int? = null,
)
