package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.toolbox.TransitionItem
import app.transition.TransitionType
import com.lanrovo.jalvomex.R
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.microseconds
import redwood.RedwoodTimelineManager

/**
 * The transitions page's model (TransitionFragment; the tree's TransitionPickerViewModel of
 * another version): the transition [trackId] between two main-track items, its kind
 * ([transitionType]; none without one) and its length as a share (0 to 1, [sliderValue]) of the
 * longest it may be, half the shorter of the two items. A transition without length starts at a
 * fifth. Each change is put on the timeline as it is made.
 */
class MusicUiState(
    val timelineManager: RedwoodTimelineManager,
    val trackId: Int,
) : ViewModel() {

    data class ViewState(val items: List<TransitionItem>, val duration: Float, val sliderValue: Float)

    /** The basic transitions between their two lines (the basic tab), then the effects. */
    val basicTransitions: List<TransitionItem> = listOf(
        TransitionItem(null, R.drawable.ic_transition_none, -1, isSeparator = true),
        TransitionItem(TransitionType.Right, R.drawable.ic_transition_right, R.string.transition_right),
        TransitionItem(TransitionType.Left, R.drawable.ic_transition_left, R.string.transition_left),
        TransitionItem(TransitionType.Up, R.drawable.ic_transition_up, R.string.transition_up),
        TransitionItem(TransitionType.Down, R.drawable.ic_transition_down, R.string.transition_Down),
        TransitionItem(TransitionType.Diagonal, R.drawable.ic_transition_diagonal, R.string.transition_diagonal),
        TransitionItem(TransitionType.Dark, R.drawable.ic_transition_dark, R.string.transition_dark),
        TransitionItem(TransitionType.Light, R.drawable.ic_transition_light, R.string.transition_light),
        TransitionItem(TransitionType.Opacity, R.drawable.ic_transition_opacity, R.string.opacity_tool),
        TransitionItem(null, R.drawable.ic_transition_opacity, -1, isSeparator = true),
    )

    val items: List<TransitionItem> = basicTransitions + listOf(
        TransitionItem(TransitionType.Slice, R.drawable.ic_transition_slice, R.string.transition_slice),
        TransitionItem(TransitionType.Zoom, R.drawable.ic_transition_zoom, R.string.transition_zoom),
        TransitionItem(TransitionType.Blur, R.drawable.ic_transition_blur, R.string.transition_blur),
        TransitionItem(TransitionType.Dots, R.drawable.ic_transition_dots, R.string.transition_dots),
        TransitionItem(TransitionType.Melt, R.drawable.ic_transition_melt, R.string.transition_melt),
        TransitionItem(TransitionType.Spiral, R.drawable.ic_transition_spiral, R.string.transition_spiral),
        TransitionItem(TransitionType.ZoomBlur, R.drawable.ic_transition_zoom_blur, R.string.transition_zoomBlur),
        TransitionItem(TransitionType.Dream, R.drawable.ic_transition_dream, R.string.transition_dream),
        TransitionItem(TransitionType.Radial, R.drawable.ic_transition_radial, R.string.transition_radial),
        TransitionItem(TransitionType.Angular, R.drawable.ic_transition_angular, R.string.transition_angular),
        TransitionItem(TransitionType.Wave, R.drawable.ic_transition_wave, R.string.transition_wave),
        TransitionItem(TransitionType.Horizontal, R.drawable.ic_transition_horizontal, R.string.transition_horizontal),
        TransitionItem(TransitionType.Doom, R.drawable.ic_transition_doom, R.string.transition_doom),
        TransitionItem(TransitionType.CircleOpen, R.drawable.ic_transition_circle_open, R.string.circle_open),
    )

    /** The longest the transition may be (µs): half the shorter of its two items. */
    val maxLengthUs: Long

    val transitionType: MutableLiveData<TransitionType?>
    val sliderValue: MutableLiveData<Float>

    val viewState: LiveData<ViewState>

    /** The kind and share the timeline has (as opened, then as last put on it). */
    private var lastType: TransitionType
    private var lastShare: Float

    init {
        val timeline = timelineManager.timeline
        val transition = timeline.transitions.first { it.id == trackId }
        val first = timeline.mainItems().firstOrNull { it.id == transition.startTimelineId }
        val second = timeline.mainItems().firstOrNull { it.id == transition.endTimelineId }
        maxLengthUs = if (first != null && second != null) minOf(first.end - first.start, second.end - second.start) / 2 else 0L
        val length = if (transition.transitionType == TransitionType.None) 0L else transition.end - transition.start
        val share = when {
            length == 0L -> 0.2f
            length > maxLengthUs -> 1f
            else -> length.toFloat() / maxLengthUs
        }
        lastType = transition.transitionType
        lastShare = share
        transitionType = MutableLiveData(transition.transitionType)
        sliderValue = MutableLiveData(share)
        viewState = MediatorLiveData<ViewState>().apply {
            val update = { _: Any? -> value = state() }
            addSource(transitionType, update)
            addSource(sliderValue, update)
        }
    }

    /** The transition as the page shows it, put on the timeline: its kind and its length. */
    private fun state(): ViewState {
        val type = transitionType.value ?: TransitionType.None
        val share = sliderValue.value ?: 0f
        val lengthUs = (maxLengthUs * share).toLong()
        // The transition as the timeline has it is not an edit (opening the page changes nothing).
        if (type != lastType || share != lastShare) {
            lastType = type
            lastShare = share
            timelineManager.setTransition(trackId, type, lengthUs.microseconds, true)
        }
        val seconds = (lengthUs / 100_000f).roundToInt() / 10f
        return ViewState(items.map { it.copy(isSelected = !it.isSeparator && it.type == type) }, seconds, share)
    }
}
