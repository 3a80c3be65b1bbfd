package app.videoeditor.model

/**
 * One piece of the editor's sound or voice-over track: a stretch of a sound asset (AssetSegment) or
 * a silent gap (EmptySegment), with its id and length in seconds.
 */
abstract class SoundItem(
    val id: Long,
    val duration: Double,
    val isEmpty: Boolean,
)
