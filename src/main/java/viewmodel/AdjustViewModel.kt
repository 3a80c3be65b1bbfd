package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.timeline.Adjustment
import app.timeline.ImageOverlayTimelineItem
import app.timeline.ImageTimelineItem
import app.timeline.VideoTimelineItem
import app.toolbox.AdjustItem
import app.toolbox.AdjustType
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import redwood.RedwoodTimelineManager

/**
 * The adjust page's model (AdjustFragment): the six colour adjustments of the item [trackId]
 * (exposure, contrast, brightness, saturation, hue, vibrance; their ranges and defaults), which
 * one the slider moves ([selectedType]; exposure first) and their values, from the item's as they
 * stand. CenterSlider moves the selected one, and each change is put on the item; the page's
 * applyChanges puts them on every clip (or overlay) of the timeline ([buildAdjustment]).
 */
class AdjustViewModel(
    val timelineManager: RedwoodTimelineManager,
    val trackId: Int,
    val analytics: FirebaseAnalytics,
) : ViewModel() {

    data class ViewState(val adjustments: List<AdjustItem>)

    val items = MutableStateFlow(defaults(current()))
    val adjustments: StateFlow<List<AdjustItem>> get() = items

    val selectedType = MutableStateFlow(items.value.first().type)

    /** The adjustments whose change was logged (once each). */
    val trackedTypes = mutableSetOf<AdjustType>()

    val viewState: LiveData<ViewState> = combine(items, selectedType) { list, selected ->
        ViewState(list.map { it.copy(isSelected = it.type == selected) })
    }.asLiveData()

    init {
        // Each change of the values is put on the item as it is made (one step of the history
        // each); the page's applyChanges puts them on all the clips or overlays.
        items.drop(1).onEach { list ->
            timelineManager.setAdjustments(trackId, buildAdjustment(list))
            timelineManager.notifyChanged()
        }.launchIn(viewModelScope)
    }

    /** An adjustment tapped in the list: the slider moves it from now on. */
    fun select(item: AdjustItem) {
        selectedType.value = item.type
    }

    private fun current(): Adjustment = when (val item = timelineManager.findItem(trackId)) {
        is VideoTimelineItem -> item.adjustments
        is ImageTimelineItem -> item.adjustments
        is ImageOverlayTimelineItem -> item.adjustments
        else -> Adjustment()
    }

    companion object {
        /** The six adjustments with their ranges and defaults, at [values]. */
        fun defaults(values: Adjustment): List<AdjustItem> = listOf(
            AdjustItem(AdjustType.EXPOSURE, R.drawable.ic_exposure, R.string.adjust_exposure, -2.0f..2.0f, 0.0f, values.exposure, false),
            AdjustItem(AdjustType.CONTRAST, R.drawable.ic_contrast, R.string.adjust_contrast, 0.5f..3.0f, 1.0f, values.contrast, false),
            AdjustItem(AdjustType.BRIGHTNESS, R.drawable.ic_brightness, R.string.adjust_brightness, -0.25f..0.25f, 0.0f, values.brightness, false),
            AdjustItem(AdjustType.SATURATION, R.drawable.ic_saturation, R.string.adjust_saturation, 0.0f..2.0f, 1.0f, values.saturation, false),
            AdjustItem(AdjustType.HUE, R.drawable.ic_hue, R.string.adjust_hue, -180.0f..180.0f, 0.0f, values.hue, false),
            AdjustItem(AdjustType.VIBRANCE, R.drawable.ic_vibrance, R.string.adjust_vibrance, -0.3f..0.3f, 0.0f, values.vibrance, false),
        )

        /** The item's adjustments from the page's values (each type to its field). */
        fun buildAdjustment(items: List<AdjustItem>): Adjustment {
            val adjustment = Adjustment()
            for (item in items) {
                when (item.type) {
                    AdjustType.EXPOSURE -> adjustment.exposure = item.value
                    AdjustType.CONTRAST -> adjustment.contrast = item.value
                    AdjustType.BRIGHTNESS -> adjustment.brightness = item.value
                    AdjustType.SATURATION -> adjustment.saturation = item.value
                    AdjustType.HUE -> adjustment.hue = item.value
                    AdjustType.VIBRANCE -> adjustment.vibrance = item.value
                }
            }
            return adjustment
        }
    }
}
