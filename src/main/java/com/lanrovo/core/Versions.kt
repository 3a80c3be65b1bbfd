/*
 * Holds a minimum and a latest version string, both required.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Versions(
  val minimumVersion: String,
  val latestVersion: String
)
