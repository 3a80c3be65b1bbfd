/*
 * Records the latest timestamp of each media kind and serves as a playback clock whose position is
 * the lowest of those timestamps, so it follows the track that is furthest behind. updateTrackTime
 * rejects timestamps that go backwards, stores the rest and refreshes minTime. isInSync compares
 * one track against another and reports whether it has run too far ahead. Both methods read the
 * shared trackTimes map.
 */
package redwood.export

import logging.AppLog
import app.timeline.MediaKind
import app.timeline.PlaybackClock
import java.util.NoSuchElementException

// Sentinel for a track that has no recorded time.
private const val TIME_UNSET = -9223372036854775807L

class TrackSynchronizer : PlaybackClock {
  private val trackTimes: MutableMap<MediaKind, Long>
  private var timeOffset: Long = 0
  private var minTime: Long

  init {
    // Video and Audio start at 0, so the TIME_UNSET fallbacks apply only to kinds missing from
    // this map.
    trackTimes =
        linkedMapOf(
            MediaKind.Video to 0L,
            MediaKind.Audio to 0L,
        )
    minTime = 0
  }

  private val maxDrift = 100_000L

  // Returns false when this track is ahead of the first other track by more than maxDrift.
  fun isInSync(type: MediaKind): Boolean {
    val time = trackTimes[type]!! + timeOffset
    AppLog.logger.apply {
      log("Track type: $type time: $time")
      log("track type to time us: ${trackTimes[type]}")
    }
    for (other in MediaKind.values()) {
      if (other == type) continue
      val otherTime = trackTimes[other]!!
      val drift = time - otherTime
      if (drift > maxDrift) {
        AppLog.logger.apply {
          log("Track time drift is too big: $drift")
          log("Track type: $type time: $time")
          log("Other track type: $other time: $otherTime")
        }
        return false
      } else {
        return true
      }
    }
    throw NoSuchElementException("Array contains no element matching the predicate.")
  }

  fun updateTrackTime(type: MediaKind, time: Long) {
    val prevTime = trackTimes[type] ?: TIME_UNSET
    AppLog.logger.apply {
      log("Track type: $type time: $time")
    }
    // The new raw time is compared with the stored value, which already includes timeOffset.
    if (prevTime != TIME_UNSET && time < prevTime) {
      AppLog.logger.log("Track time is not monotonically increasing")
      return
    }
    when (type) {
      MediaKind.Video -> trackTimes[type] = time + timeOffset
      MediaKind.Audio -> trackTimes[type] = time + timeOffset
    }
    // The minimum is recomputed only when this track held it, for example from video 0, audio 0
    // and min 0: video 50 gives min(50,0)=0, then audio 30 gives 30.
    if (prevTime == TIME_UNSET || prevTime == minTime) {
      minTime = trackTimes.values.minBy { it }
    }
  }

  override fun isRunning(): Boolean {
    return true
  }

  /**
   * The position is the lowest stored track time.
   */
  override fun getPosition(): Long {
    return minTime
  }

  override fun setPosition(position: Long) {
  }

  override fun getPositionFor(mediaKind: MediaKind): Long {
    return trackTimes[mediaKind] ?: TIME_UNSET
  }

  override fun start() {}
  override fun stop() {}
}
