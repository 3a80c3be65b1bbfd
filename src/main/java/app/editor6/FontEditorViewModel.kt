/*
 * Holds the animation editor state for one overlay item: the In, Out or Loop tab, a normalized
 * slider value and the motion type, all kept in sliderState. The item is found once by fontId, and
 * each tab change rebuilds the state from that item's matching animation.
 */
package app.editor6

import androidx.lifecycle.o0_2
import app.projects.SuspendTask
import app.timeline.TimelineManager
import app.viewmodel.BaseViewModel
import app.task.TrimFlowCollector
import app.di10.o_2
import motion.MotionType

class FontEditorViewModel(
    val fontId: Int,
    timeline: TimelineManager
) : BaseViewModel() {

    /**
     * first throws if no overlay item has fontId, so construction fails for an unknown id.
     */
    val track = timeline.timeline.getOverlayItems().first { it.id == fontId }

    // Slider range: half of the item's duration, capped at 3_000_000
    val duration = minOf(track.totalDurationUs() / 2, 3_000_000L)
    val sliderState = o_2.c(
        ModelState(
            tab = ActionClickListener.In,
            sliderValue = track.animations().inAnimation.durationUs.toFloat() / duration,
            selectedType = track.animations().inAnimation.motionType
        )
    )

    val liveState = o0_2()

    init {
        o_2.C(
            TrimFlowCollector(sliderState, 20, SuspendTask(this, null, 17)),
            getCoroutineScope()
        )
    }

    fun updateSliderForTab(value: ActionClickListener) {
        val selectedMotion = when (value) {
            ActionClickListener.In -> track.animations().inAnimation
            ActionClickListener.Out -> track.animations().outAnimation
            ActionClickListener.Loop -> track.animations().loopAnimation
        }

        // In and Out divide durationUs by the capped range, e.g. 1_500_000 over 3_000_000 gives
        // 0.5; Loop divides durationUs minus 1 by 9, e.g. 10 gives 1.0.
        val sliderPosition = if (value == ActionClickListener.Loop) {
            (selectedMotion.durationUs - 1L).toFloat()
        } else {
            selectedMotion.durationUs.toFloat()
        }

        val range = if (value == ActionClickListener.Loop) 9f else duration.toFloat()

        sliderState.m(
            null,
            ModelState(
                tab = value,
                sliderValue = sliderPosition / range,
                selectedType = selectedMotion.motionType
            )
        )
    }

    /**
     * Changes only the motion type, keeping the current tab and slider value.
     */
    fun selectType(type: MotionType) {
        sliderState.m(
            null,
            sliderState.value.copy(selectedType = type)
        )
    }
}
