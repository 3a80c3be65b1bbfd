package com.lanrovo.core

import moshi.JsonClass

/**
 * Both version strings are required, and their format is not checked here.
 */
@JsonClass(generateAdapter = true)
data class Versions(
  val minimumVersion: String,
  val latestVersion: String
)
