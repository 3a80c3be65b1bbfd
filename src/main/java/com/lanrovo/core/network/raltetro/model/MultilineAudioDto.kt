/*
 * Carries one audio entry's fields, such as its position in the project, the media span used,
 * volume and duration, as serializable data.
 */
package com.lanrovo.core.network.raltetro.model

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails unless every field is present.
 */
@Serializable
data class MultilineAudioDto(
  val id: String,
  val assetId: Int,
  val projectStart: Double,
  val type: String,
  val mediaPath: String,
  val title: String,
  val mediaStart: Double,
  val mediaDuration: Double,
  val volume: Int,
  val duration: Double,
)
