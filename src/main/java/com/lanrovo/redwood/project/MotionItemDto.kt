/*
 * Holds a motion type string and a Long durationUs, both required.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MotionItemDto(
  @Json(name = "motionType") val motionType: String,
  @Json(name = "durationUs") val durationUs: Long,
)
