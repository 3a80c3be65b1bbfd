/*
 * Holds two required strings, type and name, carried through JSON.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LutTypeDto(
  @Json(name = "type") val type: String,
  @Json(name = "name") val name: String,
)
