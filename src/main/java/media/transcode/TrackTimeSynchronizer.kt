/*
 * Acts as a playback clock whose time comes from reported track positions, not from real time:
 * start, seekTo and stop do nothing, and isRunning is always true. Callers push timestamps through
 * setTrackTime, which adds timeOffset, drops values that go backwards and may move currentTime.
 * checkDrift reads the same trackTimes map to tell whether one track has run too far ahead of
 * another.
 */
package media.transcode

import app.log.Logger2
import app.timeline.PlaybackClock
import app.timeline.TrackType

class TrackTimeSynchronizer : PlaybackClock {
    var timeOffset = 0L
    private var currentTime = 0L
    /**
     * Insertion order matters, because values.last() in setTrackTime always reads the Audio entry.
     */
    private val trackTimes = linkedMapOf(
        TrackType.Video to 0L,
        TrackType.Audio to 0L
    )

    private val maxDriftUs = 100_000L

    /**
     * Only the first entry of TrackType.entries that differs from trackType is checked, since the
     * loop returns on its first comparison; for example, Video 250,000 against Audio 100,000 gives
     * a drift of 150,000, above maxDriftUs, so the result is false.
     */
    fun checkDrift(trackType: TrackType): Boolean {
        val timeUs = trackTimes[trackType]!!

        val timeToCheck = timeUs

        Logger2.tree.debug("Track type: $trackType time: $timeToCheck")
        Logger2.tree.debug("track type to time us: ${trackTimes[trackType]}")

        for (otherType in TrackType.entries) {
            if (otherType == trackType) continue

            val otherTimeUs = trackTimes[otherType]!!
            // Only running ahead counts; a lagging track gives a negative drift and passes.
            val drift = timeToCheck - otherTimeUs

            if (drift > maxDriftUs) {
                Logger2.tree.debug("Track time drift is too big: $drift")
                Logger2.tree.debug("Track type: $trackType time: $timeToCheck")
                Logger2.tree.debug("Other track type: $otherType time: $otherTimeUs")
                return false
            }

            return true
        }

        // Reached only when TrackType.entries holds no entry other than trackType.
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    override fun start() {
    }

    override fun seekTo(time: Long) {
    }

    override fun stop() {
    }

    override val isRunning: Boolean
        get() = true

    override fun getCurrentTime() = currentTime

    // -9223372036854775807 marks a track time that is not set
    override fun getElapsed(trackType: TrackType): Long =
        trackTimes[trackType] ?: -9223372036854775807L

    fun setTrackTime(trackType: TrackType, timeUs: Long) {
        val previousTimeUs = trackTimes[trackType] ?: -9223372036854775807L

        Logger2.tree.debug("Track type: $trackType time: $timeUs")

        // Stored values already include timeOffset, so the offset is added before comparing.
        if (
            previousTimeUs != -9223372036854775807L &&
            timeUs + timeOffset < previousTimeUs
        ) {
            Logger2.tree.debug("Track time is not monotonically increasing")
            return
        }

        when (trackType) {
            TrackType.Video -> trackTimes[trackType] = timeUs + timeOffset
            TrackType.Audio -> trackTimes[trackType] = timeUs + timeOffset
        }

        // For example, with currentTime 0 and Audio at 20,000, moving Video from 0 sets
        // currentTime to Audio's 20,000, because Video was level with currentTime.
        if (previousTimeUs == -9223372036854775807L || previousTimeUs == currentTime) {
            val nextTime = trackTimes.values.last()

            currentTime = nextTime
        }
    }
}
