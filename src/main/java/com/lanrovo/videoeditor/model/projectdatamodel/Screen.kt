/*
 * Models one screen of a video project as a Moshi-serialized data class, with duration rules built
 * on its areas. calculatedDuration adds up the trimmed lengths of the video areas, or falls back
 * to the stored duration. optimalDuration estimates a length from text for screens whose duration
 * is character-based. Properties marked @Transient are left out of the generated JSON adapter.
 */
package com.lanrovo.videoeditor.model.projectdatamodel

import androidx.annotation.Keep
import com.lanrovo.core.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import logging.Logger
import v7.textAreas
import v7.videoAreas
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

@JsonClass(generateAdapter = true)
@Keep
data class Screen(
  @Json(name = "characterBasedDuration") val characterBasedDuration: Boolean = false,
  @Json(name = "compositionName") @SerializeNulls val compositionName: String? = null,
  @Json(name = "duration") val duration: Double?,
  @Json(name = "extraVideoSecond") val extraVideoSecond: Int?,
  @Json(name = "gifBigPath") @SerializeNulls val gifBigPath: String?,
  @Json(name = "gifPath") @SerializeNulls val gifPath: String?,
  @Json(name = "gifThumbnailPath") @SerializeNulls val gifThumbnailPath: String?,
  @Json(name = "hidden") val hidden: Boolean = false,
  @Json(name = "iconAdjustable") val iconAdjustable: Int?,
  @Json(name = "id") val id: Long?,
  @Json(name = "isDynamic") val isDynamic: Boolean?,
  @Json(name = "maxDuration") val maxDuration: Int?,
  @Json(name = "order") var order: Int?,
  @Json(name = "path") val path: String,
  @Json(name = "removable") val removable: Boolean?,
  @Json(name = "selectedDuration") val selectedDuration: Int?,
  @Json(name = "tags") @SerializeNulls val tags: String?,
  @Json(name = "title") val title: String?,
  @Json(name = "type") val type: Int?,
  @Json(name = "areas") val areas: List<Area>,
  @Json(name = "lowerThirdAdjustable") val lowerThirdAdjustable: Boolean?,
  @Json(name = "lowerThirdDuration") val lowerThirdDuration: Int?,
  @Json(name = "lowerThirdStart") val lowerThirdStart: Int?,
  val secondGenAddBtn: Boolean?,
  @Transient var isSelected: Boolean = false,
  @Json(name = "voiceOver") val voiceOver: ScreenVoiceover?,
  @Json(name = "isPremium") val isPremium: Boolean = false,
) {

  @Transient
  var categoryId = 0

  @Transient
  var snapshot: String? = null

  val calculatedDuration: Double
    get() {
      // In character-based mode, selectedDuration wins over duration, and if both are null the
      // result is 0.0.
      return if (characterBasedDuration) {
        selectedDuration?.toDouble() ?: (duration ?: 0.0)
      } else {
        (extraVideoSecond ?: 0) + 0.0 + if (videoAreas().isNotEmpty()) {
          videoAreas().fold(0.0) { acc, area ->
            val trimmedDuration = area.videoCropParams?.totalTrimmedLength() ?: 0.0
            acc + trimmedDuration
          }
        } else (duration ?: 0.0)
      }
    }

  /**
   * Returns the trimmed duration of the first video area,
   * throws if the screen has no video area
   */
  fun getSingleVideoAreaDuration(): Double {
    // The !! also throws when the first video area has no crop params.
    return areas.first { it.type == "video" }.videoCropParams!!.totalTrimmedLength()
  }

  /**
   * Returns true if the screen is based on a video
   */
  fun hasEmbeddedVideo(): Boolean {
    return areas.find { it.type == "video" }?.let { videoArea ->
      val hasVideoSettings = videoArea.videoCropParams != null
      // Only the first video area is checked, and it needs both crop params and a resolved URI.
      hasVideoSettings && videoArea.resolveUri() != null
    } ?: false
  }

  /**
   *
   * Return optimal duration for a screen based on a screen's assets.
   */
  fun optimalDuration(takeVoiceoverGaps: Boolean = false): Double {
    // Durations that are not character-based return the stored value as is, ignoring the text and
    // maxDuration.
    if (!characterBasedDuration) {
      return (duration ?: 0.0)
    }

    // The first 30 characters across all text areas are free, and each further 20 characters or
    // part of them adds a second. So 75 characters give ceil(45/20) = 3, and fewer than 30 give 0.
    val textDuration = max(
      ceil((textAreas().map { it.value?.length ?: 0 }.sum() - 30f) / 20f), 0f
    ).also {
      Logger.log("Text duration: $it")
    }

    val voiceoverGaps = if (takeVoiceoverGaps) {
      val festivalCount = textAreas().filter { (it.value?.length ?: 0) > 0 }.size
      // With n non-empty text areas there are 2(n-1)+1 gap seconds, so 3 areas give 5. With no
      // such areas there is still 1.
      if (festivalCount > 0) ((festivalCount - 1) * 2) + 1 else 1
    } else 0

    // The result is capped at maxDuration, and a null maxDuration leaves it uncapped.
    return min((duration ?: 0.0) + textDuration + voiceoverGaps, maxDuration?.toDouble() ?: Double.MAX_VALUE)
  }

  // The empty companion lets extension members be attached to Screen.Companion.
  companion object
}
