/*
 * Reacts to scroll changes for one of four targets, chosen by classId and held in fragment. For a
 * RecordFragment it widens the recorded area with the scroll while recording, stops recording at
 * maxRecordWidthPx and passes a widened bounding box to the track and tick views; for a
 * SpeedFragment it turns the scroll offset into a speed in 0.1 steps and schedules a delayed
 * ActionRunnable; for a LockableScrollView it reposts scrollHelper; otherwise it calls D on a
 * Slider.
 */
package app.ui.callbacks

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import app.editor6.RecordingViewState
import app.editor6.SpeedFeature
import app.media.tasks.ActionRunnable
import app.task.FunctionObserver
import app.timeline.TimeConstants
import com.google.android.material.slider.Slider
import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.redwood.timeline.TimelineSecView
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.redwood.toolbox.fragment.SpeedFragment
import com.lanrovo.redwood.toolbox.view.LockableScrollView
import geometry.DpConverter
import kotlin.math.roundToInt

class ScrollListener(
    val classId: Int,
    val fragment: Any
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        when (classId) {
            0 -> {
                val binding = (fragment as RecordFragment).binding
                val vm = fragment.getViewModel()
                val scrollX = binding.scrollView.getScrollX()
                val recording = vm.recordingState.value as RecordingViewState?
                if (recording != null && recording.isRecording) {
                    val recorded = binding.recordedArea
                    val lp = recorded.getLayoutParams() as ViewGroup.LayoutParams
                    // The width is the scroll offset minus unusedCounter, so scrollX 500 and
                    // unusedCounter 120 give 380 px; it changes only while recording.
                    lp.width = scrollX - fragment.unusedCounter
                    recorded.setLayoutParams(lp)
                }
                fragment.updateTimeLabel()
                val recording2 = vm.recordingState.value as RecordingViewState?
                // Recording stops once the scroll reaches the maximum width
                if (recording2 != null && recording2.isRecording && scrollX >= fragment.maxRecordWidthPx) {
                    vm.stopRecording()
                }

                fragment.updateRecordButtonState()

                val bindingRoot = binding.root
                val box = bindingRoot.getBoundingBox()
                // extendRect's return value is not used, so the same box object goes on to both
                // mainTrack and timelineSec.
                DpConverter.extendRect(TimeConstants.DEFAULT_TIMEOUT * 2, box)
                MainTrackView.refreshLayout(binding.mainTrack, box, 1)

                TimelineSecView.relayoutTicks(
                    binding.timelineSec,
                    fragment.getViewModel().pixelsPerSecond(), box
                )
            }

            1 -> {
                val speedFragment = fragment as SpeedFragment
                val viewModel = speedFragment.viewModel
                val binding = speedFragment.binding
                val handler = speedFragment.handler
                val scrollUnits = (binding.inputEditText as HorizontalScrollView).scrollX.toFloat() / speedFragment.pixelsPerUnit
                // Speed snaps to steps of 0.1
                val snappedSpeed = (scrollUnits + 1.0f).roundToInt().toFloat() / 10.0f
                // For scrollX 45 and pixelsPerUnit 10: scrollUnits 4.5, plus 1 is 5.5, roundToInt
                // gives 6, speed 0.6, and speedFactor (6 - 1) * 10, about 50.
                val finalSpeedFactor = ((10.0f * snappedSpeed) - 1.0f) * speedFragment.pixelsPerUnit
                speedFragment.speedFactor = finalSpeedFactor
                // Clearing every pending message on the handler means a burst of scroll events
                // leaves at most the last delayed ActionRunnable, and that one is posted only
                // while isScrolling is false.
                handler.removeCallbacksAndMessages(null)
                if (!speedFragment.isScrolling) {
                    handler.postDelayed(ActionRunnable(25, speedFragment), 50L)
                }
                if (speedFragment.isSnapping) {
                    (viewModel.value as SpeedFeature).selectedSpeed.value = snappedSpeed
                } else {
                    // The first event only sets isSnapping and observes currentSpeed with bind for
                    // the view's lifecycle; it writes no speed, and each later event writes
                    // snappedSpeed into selectedSpeed.
                    speedFragment.isSnapping = true
                    (viewModel.value as SpeedFeature).currentSpeed.observe(
                        speedFragment.viewLifecycleOwner,
                        FunctionObserver(speedFragment::bind, 26)
                    )
                }
            }

            2 -> {
                val scrollView = fragment as LockableScrollView
                scrollView.removeCallbacks(scrollView.scrollHelper)
                // Cancelling and reposting on every event means scrollHelper runs only after
                // scrolling has been quiet for 100 ms.
                scrollView.postDelayed(scrollView.scrollHelper, 100L)
            }

            else -> {
                // Any classId above 2 or below 0 lands here, and fragment must then be a Slider or
                // the cast throws.
                val slider = fragment as Slider
                slider.D()
            }
        }
    }
}
