/*
 * Reacts to scroll changes on four different targets, and the index decides what the untyped
 * target is cast to. Index 0 grows the recording bar, advances the recording state and redraws the
 * record track. Index 1 snaps a speed picker to steps and publishes the speed. Index 2 debounces a
 * lockable scroll view, and any other index treats the target as a Slider. An index paired with
 * the wrong target type throws at the cast.
 */
package app.ui.dispatch

import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import androidx.core.view.updateLayoutParams
import collect.expandRect
import com.google.android.material.slider.Slider
import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.redwood.timeline.TimelineSecView
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.redwood.toolbox.fragment.SpeedFragment
import com.lanrovo.redwood.toolbox.view.LockableScrollView
import kotlin.math.roundToInt
import timeline.TrackConstants

class ScrollChangeListener(
    val which: Int,
    val recorderView: Any
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        when (which) {

            0 -> {
                recorderView as RecordFragment
                val scroll = recorderView.binding.scrollView.scrollX
                if (recorderView.viewModel.stateLiveData.d()?.isRecording == true) {
                    // The bar's width is the distance scrolled since recording began: scroll 700
                    // with a start offset of 500 gives 200 px.
                    recorderView.binding.recordingBar.updateLayoutParams {
                        width = scroll - recorderView.recordingStartOffset
                    }
                }
                recorderView.updateTimeLabel()
                // Once the scroll reaches one second of pixels during recording, the view model is
                // told to update its state.
                if (recorderView.viewModel.stateLiveData.d()?.isRecording == true &&
                    scroll >= recorderView.pxPerSecond
                ) {
                    recorderView.viewModel.updateState()
                }
                recorderView.updateRecordButtonEnabled()
                val rect = recorderView.binding.root.getBoundingBox()
                // The visible box is widened by twice the track padding before the track and the
                // ruler use it as their visible area.
                expandRect(2 * TrackConstants.padding, rect)
                MainTrackView.refreshViews(recorderView.binding.mainTrack, rect)
                TimelineSecView.updatePosition(
                    recorderView.binding.timelineSec,
                    recorderView.viewModel.getDuration(),
                    rect
                )
            }

            1 -> {
                recorderView as SpeedFragment
                val viewModel = recorderView.viewModel.value
                val handler = recorderView.handler
                // Worked case: scroll 470 with maxSpeed 50 gives offset 9.4, which plus one rounds
                // to 10, so the speed is 1.0. The snapped scroll is then (10·1.0 − 1)·50 = 450 px.
                val offset = (recorderView.binding.root as HorizontalScrollView).scrollX / recorderView.maxSpeed
                // Snap the speed to steps of 0.1
                val speed = (offset + 1).roundToInt() / 10f
                recorderView.snapOffset = (10 * speed - 1) * recorderView.maxSpeed
                // Clearing the handler cancels any earlier snap, so only the latest change in a
                // burst scrolls to the snapped spot 50 ms later. No snap is scheduled while
                // isScrolling is set.
                handler.removeCallbacksAndMessages(null)
                if (!recorderView.isScrolling) {
                    handler.postDelayed({
                        (recorderView.binding.root as HorizontalScrollView)
                            .smoothScrollTo(recorderView.snapOffset.roundToInt(), 0)
                    }, 50)
                }
                // Once the flag is set, the speed value is written directly. The first change
                // instead sets the flag and hands the fragment's bind to speedValues.
                if (recorderView.isLayoutPending) {
                    viewModel.speed.value = speed
                } else {
                    recorderView.isLayoutPending = true
                    viewModel.speedValues.e(recorderView.I()) { recorderView.bind(it) }
                }
            }

            2 -> {
                recorderView as LockableScrollView
                val callback = recorderView.scrollObserver
                // Removing the pending callback before reposting restarts the 100 ms wait. The
                // observer therefore runs only after scrolling has paused that long.
                recorderView.removeCallbacks(callback)
                recorderView.postDelayed(callback, 100)
            }
            else -> {
                recorderView as Slider
                recorderView.D()
            }
        }
    }
}
