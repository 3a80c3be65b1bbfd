/*
 * Holds one type string under the JSON key type, with a default.
 */
package com.lanrovo.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
  @Json(name = "type")
  val type: String = ""
)
