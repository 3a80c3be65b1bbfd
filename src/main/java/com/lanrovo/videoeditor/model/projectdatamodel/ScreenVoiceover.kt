/*
 * Immutable JSON model of one screen's voice-over clip, with a generated Moshi adapter and four
 * required properties.
 */
package com.lanrovo.videoeditor.model.projectdatamodel

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ScreenVoiceover(
  val mediaPath: String,
  val screenStart: Double,
  val mediaStart: Double,
  val mediaDuration: Double
)
