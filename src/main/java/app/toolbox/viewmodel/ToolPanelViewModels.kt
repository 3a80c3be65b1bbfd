package app.toolbox.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.paywall.analytics.AnalyticsTracker
import app.timeline.TransformType
import org.koin.core.context.GlobalContext
import redwood.RedwoodSession
import redwood.RedwoodTimelineManager.TransformAction

/** The editor's analytics, as the tool panels log their events. */
class ToolEvents {
    private val tracker: AnalyticsTracker? get() = GlobalContext.getOrNull()?.getOrNull()

    fun logEvent(name: String, params: Bundle?) {
        tracker?.trackAction(name, params)
    }
}

/**
 * The transform panel's model (TransformFragment): a transform stored for the item
 * ([styleStore]`[`[styleId]`] = type`) is done to it on the editor's timeline (a quarter turn,
 * a mirror, fit or fill) and shown.
 */
class TransformViewModel(val styleId: Int, private val session: RedwoodSession) : ViewModel() {
    val tracker = ToolEvents()

    val styleStore = TransformStore()

    inner class TransformStore {
        operator fun set(id: Int, type: TransformType) {
            val manager = session.timelineManager
            manager.transform(id, when (type) {
                TransformType.FlipHorizontal -> TransformAction.FLIP_HORIZONTAL
                TransformType.FlipVertical -> TransformAction.FLIP_VERTICAL
                TransformType.RotateLeft -> TransformAction.ROTATE_LEFT
                TransformType.RotateRight -> TransformAction.ROTATE_RIGHT
                TransformType.Fit -> TransformAction.FIT
                TransformType.Fill -> TransformAction.FILL
            })
            manager.notifyChanged()
        }
    }
}

/**
 * The volume panel's model (VolumeFragment): the item's volume ([getOpacity], 0 to 1) and fade
 * ([getFadeType]) as they stand, a video's from its sound, and the project's sounds
 * ([timeline]`.mediaTracks.items()`: its videos and audio layers), which the panel sets.
 */
class VolumeViewModel(val trackId: Int, private val session: RedwoodSession) : ViewModel() {
    val timeline = MediaTracks()

    inner class MediaTracks {
        val mediaTracks: MediaTracks get() = this

        fun items(): List<app.timeline.TimedItem> =
            session.timelineManager.timeline.let { it.videoItems + it.audioItems }
    }

    private fun item() = timeline.items().firstOrNull { it.id == trackId }

    fun getOpacity(): Float = when (val item = item()) {
        is app.timeline.VideoTimelineItem -> item.audioTrack?.volume ?: item.volume
        is app.timeline.AudioTimelineItem -> item.volume
        else -> 1f
    }

    fun getFadeType(): app.editor2.FadeType = when (val item = item()) {
        is app.timeline.VideoTimelineItem -> item.audioTrack?.fadeType ?: app.editor2.FadeType.NoFade
        is app.timeline.AudioTimelineItem -> item.fadeType
        else -> app.editor2.FadeType.NoFade
    }
}

/**
 * The editor's timeline as the slider panels edit it: [timeline] as it stands, [update] or
 * [setTimeline] makes it a step of the history, [refresh] or [notifyObservers] shows it (the
 * player, the timeline, the save).
 */
class PanelTimeline(private val manager: redwood.RedwoodTimelineManager) {
    val timeline: app.timeline.Timeline get() = manager.timeline

    fun update(timeline: app.timeline.Timeline) = manager.update(timeline)

    fun setTimeline(timeline: app.timeline.Timeline) = manager.update(timeline)

    fun refresh() = manager.notifyChanged()

    fun notifyObservers() = manager.notifyChanged()
}

/**
 * The opacity panel's model (OpacityFragment): the layer ([selectedClipId], also [trackId]) and
 * its opacity when the panel opened ([duration], 0 to 1, the slider's start).
 */
class OpacityViewModel(val selectedClipId: Int, session: RedwoodSession) : ViewModel() {
    val trackId: Int get() = selectedClipId

    val timeline = PanelTimeline(session.timelineManager)

    val duration: Float = timeline.timeline.layers.firstOrNull { it.id == selectedClipId }?.opacity ?: 1f
}

/**
 * The text size panel's model (SizeFragment): the text ([selectedClipId]) and the size asked for
 * ([progress]), put on the text once it has stopped changing for 100 ms.
 */
class SizeViewModel(val selectedClipId: Int, session: RedwoodSession) : ViewModel() {
    val timeline = PanelTimeline(session.timelineManager)

    val progress = kotlinx.coroutines.flow.MutableStateFlow(
        timeline.timeline.textItems.firstOrNull { it.id == selectedClipId }?.style?.size ?: 24
    )

    init {
        viewModelScope.launch {
            @OptIn(FlowPreview::class)
            progress.drop(1).debounce(100).collect { size ->
                session.timelineManager.editText(selectedClipId, size = size)
                session.timelineManager.notifyChanged()
            }
        }
    }
}

/**
 * The align panel's model (AlignFragment): the text's alignment ([viewState]) and the one chosen
 * ([setAlignment]), put on the text and shown.
 */
class AlignViewModel(val trackId: Int, private val session: RedwoodSession) : ViewModel() {
    private val state = androidx.lifecycle.MutableLiveData(alignmentOf(
        session.timelineManager.timeline.textItems.firstOrNull { it.id == trackId }?.style?.textAlignment
    ))
    val viewState: androidx.lifecycle.LiveData<com.lanrovo.redwood.core.TextAlignment> get() = state

    fun setAlignment(alignment: com.lanrovo.redwood.core.TextAlignment) {
        val manager = session.timelineManager
        manager.editText(trackId, alignment = when (alignment) {
            com.lanrovo.redwood.core.TextAlignment.Left -> app.editor2.Alignment.LEFT
            com.lanrovo.redwood.core.TextAlignment.Center -> app.editor2.Alignment.CENTER
            com.lanrovo.redwood.core.TextAlignment.Right -> app.editor2.Alignment.RIGHT
        })
        manager.notifyChanged()
        state.value = alignment
    }

    private fun alignmentOf(alignment: app.editor2.Alignment?) = when (alignment) {
        app.editor2.Alignment.LEFT -> com.lanrovo.redwood.core.TextAlignment.Left
        app.editor2.Alignment.RIGHT -> com.lanrovo.redwood.core.TextAlignment.Right
        else -> com.lanrovo.redwood.core.TextAlignment.Center
    }
}

/**
 * The speed panel's model (SpeedFragment): the video's speed ([speed], 0.1x to 10x), put on the
 * video once it has stopped changing for 100 ms.
 */
class SpeedViewModel(val trackId: Int, session: RedwoodSession) : ViewModel() {
    val speed = kotlinx.coroutines.flow.MutableStateFlow(
        (session.timelineManager.findItem(trackId) as? app.timeline.VideoTimelineItem)?.speed ?: 1f
    )

    init {
        viewModelScope.launch {
            @OptIn(FlowPreview::class)
            speed.drop(1).debounce(100).collect { value ->
                session.timelineManager.setSpeed(trackId, value)
                session.timelineManager.notifyChanged()
            }
        }
    }
}
