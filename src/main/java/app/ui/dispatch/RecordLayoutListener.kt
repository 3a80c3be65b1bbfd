/*
 * Lays out the record screen's timeline once layout has given it real sizes, with the index
 * choosing the job. Index 0 sizes the start arrow and the seconds ruler around half the root
 * width. It then refreshes the track and ruler and restores the scroll offset. When a view is not
 * laid out yet, index 0 hands that step to a new listener with index 1 or 2. Each listener removes
 * itself on its first callback, so it runs once.
 */
package app.ui.dispatch

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.lanrovo.redwood.core.asPx
import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.redwood.timeline.TimelineSecView
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RecordLayoutListener(val recorderView: RecordFragment, val which: Int) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (which) {

            0 -> {
                // Removing the listener first stops the sizing from repeating on later layout
                // passes.
                v.removeOnLayoutChangeListener(this)
                val binding = recorderView.binding
                // The margin on each side is half the root width, e.g. 540 px for a 1080 px root.
                val padding = binding.root.width / 2
                binding.arrowStart.updateLayoutParams<LinearLayout.LayoutParams> {
                    // The width covers one second of pixels plus an arrow on each side. Both
                    // margins shrink by one arrow width, so the arrows overhang into the padding.
                    width = recorderView.pxPerSecond + binding.mainTrack.arrowWidth * 2
                    leftMargin = padding - binding.mainTrack.arrowWidth
                    rightMargin = padding - binding.mainTrack.arrowWidth
                }
                binding.timelineSec.updateLayoutParams<LinearLayout.LayoutParams> {
                    // The ruler uses the same scheme with its own offset: pxPerSecond 200 and
                    // offset 10 give width 220 and a left margin of padding minus 10.
                    width = recorderView.pxPerSecond + binding.timelineSec.offset * 2
                    leftMargin = padding - binding.timelineSec.offset
                }
                val rootView = binding.root
                // Bounding boxes only hold real values after layout. Until then the refresh waits
                // for the root's next layout through index 1.
                if (rootView.isLaidOut && !rootView.isLayoutRequested) {
                    TimelineSecView.updatePosition(
                        binding.timelineSec,
                        recorderView.viewModel.getDuration(),
                        rootView.getBoundingBox()
                    )
                    MainTrackView.refreshViews(
                        binding.mainTrack,
                        rootView.getBoundingBox()
                    )
                } else {
                    rootView.addOnLayoutChangeListener(RecordLayoutListener(recorderView, 1))
                }
                // The stored microsecond scroll offset is turned into pixels at the current scale.
                // If the scroll view is not laid out yet, index 2 applies it after its next
                // layout.
                if (binding.scrollView.isLaidOut && !binding.scrollView.isLayoutRequested) {
                    binding.scrollView.scrollX = asPx(
                        recorderView.viewModel.editor.scrollOffset.toDuration(DurationUnit.MICROSECONDS),
                        recorderView.oneSecondTicks
                    )
                } else {
                    binding.scrollView.addOnLayoutChangeListener(RecordLayoutListener(recorderView, 2))
                }
            }

            1 -> {
                // Runs the track and ruler refresh that index 0 put off, now that the root has
                // been laid out.
                v.removeOnLayoutChangeListener(this)
                val binding2 = recorderView.binding
                TimelineSecView.updatePosition(
                    binding2.timelineSec,
                    recorderView.viewModel.getDuration(),
                    binding2.root.getBoundingBox()
                )
                MainTrackView.refreshViews(binding2.mainTrack, binding2.root.getBoundingBox())
            }

            else -> {
                // Any index other than 0 and 1 reapplies the editor's scroll offset. Index 0
                // registers it only when the scroll view was not ready.
                v.removeOnLayoutChangeListener(this)
                val binding3 = recorderView.binding
                binding3.scrollView.scrollX = asPx(
                    recorderView.viewModel.editor.scrollOffset.toDuration(DurationUnit.MICROSECONDS),
                    recorderView.oneSecondTicks
                )
            }
        }
    }
}
