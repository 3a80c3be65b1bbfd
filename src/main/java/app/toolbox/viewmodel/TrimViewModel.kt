package app.toolbox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.timeline.Frame
import app.timeline.ImageState
import app.timeline.LoadState
import app.timeline.MainTrackItem
import app.timeline.MainTrackViewEditingState
import app.timeline.TemplateTimelineItem
import app.timeline.TrackTime
import app.timeline.VideoTimelineItem
import kotlin.time.Duration
import kotlin.time.Duration.Companion.microseconds
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import player.RedwoodPlayerManager
import redwood.RedwoodSession

/**
 * What the trim panel shows (TrimFragment.bindView): the part of the media kept, as fractions of
 * it ([start], [end]), the main track's items as the trim view moves them, and the item's id.
 */
data class TrimState(val start: Float, val end: Float, val items: List<MainTrackItem>, val itemId: Int)

/**
 * The trim panel's model (TrimFragment): a video on the main track, the part of its media kept
 * ([viewState]) and its media's length ([durationSeconds], at its speed). A trim of the panel (an
 * arrow let go, a length picked or typed) is put on the video ([applyTrim]): the video keeps its
 * place, the items after it follow.
 */
class TrimViewModel(val itemId: Int, private val session: RedwoodSession) : ViewModel() {
    private val manager get() = session.timelineManager

    val durationSeconds = MutableStateFlow(0f)

    private val state = MutableLiveData<TrimState>()
    val viewState: LiveData<TrimState> get() = state

    init {
        publish()
    }

    private fun publish() {
        val t = manager.timeline
        val items = t.mainItems().map { item ->
            val video = item as? VideoTimelineItem
            MainTrackItem(
                item.id, item.start.microseconds, item.end.microseconds, null,
                video?.let { TrackTime(it.mediaStartUs.microseconds, it.mediaEndUs.microseconds) },
                0.1.seconds, video?.let { (it.sourceDurationUs / it.speed).toLong().microseconds } ?: Duration.INFINITE,
                item.type, emptyList(), (item as? TemplateTimelineItem)?.templateType, LoadState.Ready,
                t.transitionDuration(item), t.exitTransitionDuration(item), -1L, null, null, ImageState.IDLE,
            )
        }
        val video = manager.findItem(itemId) as? VideoTimelineItem
        if (video == null || video.sourceDurationUs <= 0L) {
            state.value = TrimState(0f, 1f, items, itemId)
            return
        }
        durationSeconds.value = video.sourceDurationUs / video.speed / 1_000_000f
        state.value = TrimState(
            video.mediaStartUs.toFloat() / video.sourceDurationUs,
            video.mediaEndUs.toFloat() / video.sourceDurationUs,
            items, itemId,
        )
    }

    /** [count] thumbnails spread over the video's media (none for another item). */
    fun loadFrames(count: Int): List<Frame> {
        val video = manager.findItem(itemId) as? VideoTimelineItem ?: return emptyList()
        val step = video.sourceDurationUs / count.coerceAtLeast(1)
        return (0 until count.coerceAtLeast(1)).map { Frame(video.uri.toString(), (it * step).microseconds) }
    }

    /** An arrow is taken: the player stops. */
    fun onTrimBegin() {
        org.koin.core.context.GlobalContext.getOrNull()?.getScopeOrNull(app.timeline.REDWOOD_SCOPE)
            ?.getOrNull<RedwoodPlayerManager>()?.pause()
    }

    /** The trim view's edit ended: the video keeps the media the edit left it. */
    fun applyTrim(editing: MainTrackViewEditingState) {
        val edited = editing.getEditingItem() ?: return
        val video = manager.findItem(itemId) as? VideoTimelineItem
        val track = edited.mediaRange
        if (video != null && track != null) {
            val mediaStart = track.startNanos.inWholeMicroseconds.coerceIn(0L, video.sourceDurationUs)
            val mediaEnd = track.endNanos.inWholeMicroseconds.coerceIn(mediaStart, video.sourceDurationUs)
            // The video's length follows its media (at its speed); the main track is laid out again.
            video.mediaStartUs = mediaStart
            video.mediaEndUs = (mediaStart + (0.1.seconds.inWholeMicroseconds * video.speed).toLong())
                .coerceAtMost(video.sourceDurationUs).coerceAtLeast(mediaEnd)
            manager.update(manager.timeline)
        } else {
            val item = manager.findItem(itemId) ?: return
            manager.trim(itemId, item.start, item.start + (edited.endTime - edited.startTime).inWholeMicroseconds)
        }
        manager.notifyChanged()
        publish()
    }
}
