/*
 * Groups two Storage values, limit and usage, both required in JSON.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserStorage(
  val limit: Storage,
  val usage: Storage
)
