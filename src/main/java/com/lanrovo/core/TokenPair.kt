/*
 * Holds two strings, with accessToken mapped to the JSON key token.
 */
package com.lanrovo.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenPair(
  @Json(name = "token")
  val accessToken: String,
  @Json(name = "refreshToken")
  val refreshToken: String
)
