package tracks

import android.net.Uri

/**
 * A slot of the Music tab's music or voice-over row (NewMusicFragment): a track of the project, or an
 * empty stretch of the project's length that a track can be added to. Ids are the slots' places (a
 * music track's index among the project's sounds, a scene's order for a voice-over); durations are in
 * seconds, the slot's share of the project.
 */
sealed class TrackListItem {
    abstract val id: Long
    abstract val duration: Double
    abstract val isEmpty: Boolean
}

/** A track in its slot: the file played over [duration] seconds. */
data class TrackItem(override val id: Long, override val duration: Double, val file: TrackFile) : TrackListItem() {
    override val isEmpty: Boolean get() = false
}

/** An empty slot of [duration] seconds. */
data class EmptyTrackItem(override val id: Long, override val duration: Double) : TrackListItem() {
    override val isEmpty: Boolean get() = true
}

/**
 * The file a track plays: the part [trimRange] (seconds of the file), [duration] seconds long, begun
 * [offset] seconds into its slot; [meta] is the file's name and whole length, where known.
 */
data class TrackFile(
    val uri: Uri,
    val meta: TrackMeta?,
    val offset: Double,
    val trimRange: ClosedFloatingPointRange<Double>,
) {
    val duration: Double get() = trimRange.endInclusive - trimRange.start
}

/** A track file's name and whole length in seconds. */
data class TrackMeta(val name: String, val totalDuration: Double)

/** The Music tab's two rows. */
data class Tracks(val music: List<TrackListItem>, val voiceovers: List<TrackListItem>)
