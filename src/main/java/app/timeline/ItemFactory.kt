/*
 * Builds video and image timeline items, filling the fields callers don't pass with fixed
 * defaults. Each item takes its id from the caller or from generateId. createImageItem returns an
 * AudioTimelineItem with FadeType.NoFade and passes maximumDuration in two argument slots.
 */
package app.timeline

import android.net.Uri
import app.account2.ItemEffect
import app.audio.FadeType
import java.util.UUID
import kotlin.math.abs

object ItemFactory {
  fun createVideoItem(
    integer: Int? = null,
    uri: Uri,
    startTime: Long,
    endTime: Long,
    minimumDuration: Long,
    maximumDuration: Long,
    width: Int,
    height: Int,
    aiContext: AiContext? = null
  ): VideoTimelineItem {
    // A null integer means no id was given, so a random one is drawn; aiContext is passed last.
    return VideoTimelineItem(
      if (integer != null) integer else generateId(),
      uri,
      startTime,
      endTime,
      minimumDuration,
      -9223372036854775807L,
      null,
      -1,
      null,
      VideoSettings(),
      CropRect(),
      width,
      height,
      null,
      null,
      -1,
      emptyList(),
      maximumDuration,
      aiContext
    )
  }

  fun createImageItem(
    integer: Int? = null,
    uri: Uri,
    startTime: Long,
    endTime: Long,
    minimumDuration: Long,
    maximumDuration: Long,
    name: String,
    effectStyle: ItemEffect?,
    ttsData: TtsAudioData?,
    finalScale: Float = 1f
  ): AudioTimelineItem {
    return AudioTimelineItem(
      uri,
      startTime,
      endTime,
      minimumDuration,
      maximumDuration,
      if (integer != null) integer else generateId(),
      finalScale,
      -1,
      null,
      null,
      maximumDuration,
      FadeType.NoFade,
      effectStyle,
      name,
      ttsData
    )
  }

  /**
   * Calls run one at a time on the object's lock; toInt keeps the low 32 bits of the UUID's high
   * half, and abs is applied to that.
   */
  @Synchronized
  fun generateId(): Int {
    return abs(UUID.randomUUID().mostSignificantBits.toInt())
  }
}
