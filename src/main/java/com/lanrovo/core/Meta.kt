package com.lanrovo.core

import moshi.Json
import moshi.JsonClass

/**
 * The "" default lets a Meta decode from an object without "type".
 */
@JsonClass(generateAdapter = true)
data class Meta(
  @Json(name = "type")
  val type: String = ""
)
