/*
 * Holds six float colour adjustments; contrast and saturation default to 1 and the other four to
 * 0, and these defaults fill any key missing from JSON.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrameAdjustmentsDto(
    @Json(name = "exposure") val exposure: Float = 0f,
    @Json(name = "contrast") val contrast: Float = 1f,
    @Json(name = "brightness") val brightness: Float = 0f,
    @Json(name = "saturation") val saturation: Float = 1f,
    @Json(name = "hue") val hue: Float = 0f,
    @Json(name = "vibrance") val vibrance: Float = 0f,
)
