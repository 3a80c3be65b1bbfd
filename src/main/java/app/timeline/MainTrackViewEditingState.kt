/*
 * Tracks one ripple trim or slip on the main track. A copy of the items taken at construction
 * stays fixed, and the live items are rewritten from that copy plus appliedOffset. clampOffset
 * bounds a requested offset against the copy's media and duration limits and stores the result.
 * rippleItems then moves the edited item and, for LEFT and RIGHT, every later item by that stored
 * amount. Each pass starts from the copy, so repeated calls don't add up, and a new offset takes
 * effect only after it is stored.
 */
package app.timeline

import kotlin.time.Duration

data class MainTrackViewEditingState(
  val items: List<MainTrackItem>,
  val editingItemId: Int,
  val direction: EditDirection
) {
  // Snapshot of the items as they were when editing started
  private val renderItems = items.map { item ->
    MainTrackItem(
      id = item.id,
      startTime = item.startTime,
      endTime = item.endTime,
      thumbnail = item.thumbnail,
      track = item.track?.let { track ->
        TrackTime(
          startNanos = track.startNanos,
          endNanos = track.endNanos
        )
      },
      minimumDuration = item.minimumDuration,
      maximumDuration = item.maximumDuration,
      type = item.type,
      audioData = item.audioData,
      templateType = null,
      renderingState = LoadState.Ready,
      overlapStart = item.overlapStart,
      overlapEnd = item.overlapEnd,
      templateProjectId = item.templateProjectId,
      templateScreenId = null,
      aiContext = item.aiContext,
      imageState = ImageState.IDLE
    )
  }

  /**
   * Starts at zero, so rippling before any clamp writes back the snapshot values unchanged.
   */
  var appliedOffset: Duration = Duration.ZERO

  /**
   * Runs rippleItems first, so the current offset is written into the items before the latest end
   * is read; an empty list gives zero.
   */
  fun getMaxEndTime(): Duration {
    return rippleItems().maxOfOrNull {
      it.endTime
    } ?: Duration.ZERO
  }

  /**
   * Mutates and returns the live items. renderItems holds its own TrackTime copies, so writing
   * startNanos or endNanos here never changes the snapshot. Items before the edited one are left
   * alone.
   */
  fun rippleItems(): List<MainTrackItem> {
    // If no item matches, this is -1, so every item counts as a follower and is shifted.
    val editingIndex = items.indexOfFirst { it.id == editingItemId }
    items.forEachIndexed { index, newItem ->
      val oldItem = renderItems[index]
      when (direction) {
        // Left-edge trim. A 2s offset on a clip at 0–10s that plays media 5–15s gives an end of 8s
        // and a media start of 7s. A follower at 10–14s moves to 8–12s, and the clip's start stays
        // put.
        EditDirection.LEFT -> {
          if (index == editingIndex) {
            newItem.endTime = oldItem.endTime - appliedOffset
            newItem.track?.startNanos = oldItem.track!!.startNanos + appliedOffset
          }
          if (index > editingIndex) {
            newItem.startTime = oldItem.startTime - appliedOffset
            newItem.endTime = oldItem.endTime - appliedOffset
          }
        }
        // Right-edge trim: the end and the media end grow by the offset, and followers move later
        // by the same amount.
        EditDirection.RIGHT -> {
          if (index == editingIndex) {
            newItem.endTime = oldItem.endTime + appliedOffset
            newItem.track?.endNanos = oldItem.track!!.endNanos + appliedOffset
          }
          if (index > editingIndex) {
            newItem.startTime = oldItem.startTime + appliedOffset
            newItem.endTime = oldItem.endTime + appliedOffset
          }
        }
        // Slip: only the edited item's media window moves, and the timeline start and end of every
        // item stay unchanged.
        EditDirection.BOTH -> {
          if (index == editingIndex) {
            newItem.track?.startNanos = oldItem.track!!.startNanos + appliedOffset
            newItem.track?.endNanos = oldItem.track!!.endNanos + appliedOffset
          }
          if (index > editingIndex) {}
        }
      }
    }
    return items
  }

  fun getEditingItem() = items.firstOrNull {
    it.id == editingItemId
  }

  /**
   * Looks the item up in the snapshot, so the limits use pre-edit values; throws
   * NoSuchElementException if no item has editingItemId.
   */
  fun clampOffset(offset: Duration): Duration {
    return renderItems.first {
      it.id == editingItemId
    }.let { item ->
      appliedOffset = offset
      val track = item.track
      val maxDuration = item.maximumDuration
      val minDuration = item.minimumDuration
      when (direction) {
        EditDirection.RIGHT -> {
          if (track != null) {
            if (offset > Duration.ZERO) {
              // Growth is capped so the media end stays within maximumDuration: a media end of 8s,
              // a maximum of 10s and an offset of 5s give 2s.
              if (track.endNanos + offset > maxDuration) {
                appliedOffset = maxDuration - track.endNanos
              }
            }
            // Shrinking keeps at least minimumDuration of media: media at 2–8s with a minimum of
            // 1s turns an offset of -7s into -5s.
            if (appliedOffset < Duration.ZERO) {
              if (track.endNanos + appliedOffset - track.startNanos < minDuration) {
                appliedOffset = minDuration - (track.endNanos - track.startNanos)
              }
            }
          } else {
            // Without a media range only shrinking is bounded, measured on the timeline length,
            // and growth has no limit.
            val duration = item.endTime + offset - item.startTime
            if (offset < Duration.ZERO && duration < minDuration) {
              appliedOffset = minDuration - (item.endTime - item.startTime)
            }
          }
        }
        EditDirection.LEFT -> {
          if (track != null) {
            if (offset < Duration.ZERO) {
              // The media start can't go below zero: a start of 3s with an offset of -5s becomes
              // -3s.
              if (-offset > track.startNanos) {
                appliedOffset = -track.startNanos
              }
            }
            if (offset > Duration.ZERO) {
              // Trimming inward keeps at least minimumDuration between the media start and end.
              if (track.endNanos - (track.startNanos + offset) < minDuration) {
                appliedOffset = (track.endNanos - track.startNanos) - minDuration
              }
            }
          } else {
            val duration = item.endTime - (item.startTime + offset)
            if (offset > Duration.ZERO && duration < minDuration) {
              appliedOffset = (item.endTime - item.startTime) - minDuration
            }
          }
        }
        // A negative offset is bounded by the media start and a positive one by maximumDuration;
        // with no track the offset passes through unchanged.
        EditDirection.BOTH -> {
          if (track != null) {
            if (offset < Duration.ZERO) {
              if (-offset > track.startNanos) {
                appliedOffset = -track.startNanos
              }
            }
            if (offset > Duration.ZERO) {
              if (track.endNanos + offset > maxDuration) {
                appliedOffset = maxDuration - track.endNanos
              }
            }
          }
        }
      }
      return@let appliedOffset
    }
  }
}
