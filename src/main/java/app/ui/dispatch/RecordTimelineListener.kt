/*
 * Connects the record screen's main track to its fragment. Frames come from the view model's clip,
 * and the scroll position comes from the fragment's scroll view, read fresh on each call. Every
 * editing, selection, removal, touch, scroll-toggle and binding callback does nothing.
 */
package app.ui.dispatch

import android.view.MotionEvent
import android.view.View
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import app.timeline.Frame
import app.timeline.MainTrackViewEditingState
import app.transition.TrackTouchCallback

class RecordTimelineListener(val fragment: RecordFragment) :
    TrackTouchCallback {
    override fun getFrame(index: Int, time: Long): Frame {
        return fragment.viewModel.clip.frameAt(index, time)
    }

    override fun currentScrollX(): Int {
        return fragment.binding.scrollView.scrollX
    }

    override fun onEditStart(edit: MainTrackViewEditingState) {
        // No-op
    }

    override fun onSelectItem(itemIndex: Int) {
        // No-op
    }

    override fun onItemRemoved(position: Int) {
        // No-op
    }

    override fun onEditEnd(edit: MainTrackViewEditingState) {
        // No-op
    }

    override fun onTouch(event: MotionEvent, trackPosition: Int) {
        // No-op
    }

    override fun onScrollEnabled(isEnabled: Boolean) {
        // No-op
    }

    override fun onVideoItemBound(videoItem: View, index: Int) {
        // No-op
    }
}
