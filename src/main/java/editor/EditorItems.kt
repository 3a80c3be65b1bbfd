package editor

import android.graphics.Bitmap
import android.net.Uri
import app.templates2.UiUtils
import app.texttoimage2.ProjectInfo
import app.timeline.AudioTimelineItem
import app.timeline.ImageTimelineItem
import app.timeline.LoadState
import app.timeline.LutData
import app.timeline.TemplateTimelineItem
import app.timeline.TextTimelineItem
import app.timeline.TimeItemFactory
import app.timeline.TimedItem
import app.timeline.VideoTimelineItem
import app.redwood.params.TemplateType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.microseconds

/*
 * The Redwood editor's names (RedwoodFragment) for the timeline's items and the forms in which it
 * reads them: a scene (a template item), a picture, a video, a music or other sound; an item's id,
 * start, end and length in microseconds or as durations.
 */

typealias SceneItem = TemplateTimelineItem

typealias ImageItem = ImageTimelineItem

typealias VideoItem = VideoTimelineItem

typealias MusicItem = AudioTimelineItem

/** New ids for items the editor makes (the timeline's own counter). */
object IdGenerator {
    @JvmStatic
    fun nextId(): Int = TimeItemFactory.nextId()
}

fun TimedItem.getId(): Int = id

fun TimedItem.startTimeUs(): Long = start

fun TimedItem.endTimeUs(): Long = end

fun TimedItem.durationUs(): Long = end - start

fun TimedItem.setStartTimeUs(startUs: Long) {
    val length = end - start
    start = startUs
    // An item whose end follows from its media (a video, a sound) keeps its length.
    if (end - start != length) end = startUs + length
}

fun TimedItem.setEndTimeUs(endUs: Long) {
    end = endUs
}

/** Where the item starts on the timeline. */
fun TimedItem.startPosition(): Duration = start.microseconds

/** How long the item lasts on the timeline. */
fun TimedItem.itemDuration(): Duration = (end - start).microseconds

/**
 * A scene that only carries a project's metadata cannot be dragged on the track; the timeline here
 * holds no such scene.
 */
fun SceneItem.isMetadata(): Boolean = false

/** The part of the scene's media it plays. */
val SceneItem.trimStart: Long get() = mediaStartUs

val SceneItem.trimEnd: Long get() = mediaEndUs

/** The rendered scene the item plays (its frames are cached under it). */
val SceneItem.sceneId: Long get() = screenId

/** The video's frames are cached under its own id. */
val VideoItem.sourceId: Long get() = id.toLong()

val VideoItem.trimStart: Long get() = mediaStartUs

/** The video's sound, when it has one. */
val VideoItem.audio get() = audioTrack

/** The id the editor's text input names a text by. */
val TextTimelineItem.clientId: Int get() = id

/** The id the editor's drag on the track names a picture by. */
val ImageItem.clientId: Int get() = id

/** The picture's file. */
val ImageItem.path: String? get() = uri.path

/** The picture's filter (its LUT). */
val ImageItem.filter: LutData? get() = lutData

/** The part of the picture shown (the whole picture: the editor keeps no crop). */
val ImageItem.crop: android.graphics.RectF? get() = null

/** The picture's rotation, in degrees. */
val ImageItem.rotation: Float get() = position.rotation

/** The picture's bitmap. */
val ImageItem.image: Bitmap get() = bitmap

/** An AI asset whose media is there (no project to wait for, nothing to show on the canvas). */
object ProcessedAsset : UiUtils() {
    override val pendingData: ProjectInfo? = null
    override val defaultCount: Int? = null
    override val defaultLimit: Int? = null
}

/** What a stretch of the main track is: media (with an AI asset) or a template. */
enum class SectionType {
    Media,
    Template,
}

/** The AI asset a stretch of media comes from: its generation state. */
data class Asset(val source: UiUtils)

/**
 * A stretch of the main track, for the canvas's progress label: where it starts and ends, its AI
 * asset (media) or its render (template), and the ids its progress is kept under.
 */
data class Section(
    val start: Duration,
    val end: Duration,
    val asset: Asset?,
    val type: SectionType,
    val state: LoadState,
    val templateType: TemplateType?,
    val sceneId: Long?,
    val projectId: Long?,
)
