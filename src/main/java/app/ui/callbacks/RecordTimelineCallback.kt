/*
 * Lets the shared timeline widget read two things from the record screen: the current horizontal
 * scroll offset, and the frame at a pixel offset, looked up in the view model's frames. Every
 * edit, snap, drop, touch, track and selection callback is empty, so timeline events have no
 * effect here.
 */
package app.ui.callbacks

import android.view.MotionEvent
import android.view.View
import app.editor.widgets.TimelineController
import app.timeline.Frame
import app.timeline.MainTrackEditingState
import com.lanrovo.redwood.toolbox.fragment.RecordFragment

class RecordTimelineCallback(val fragment: RecordFragment) :
    TimelineController {

    override fun getScrollX(): Int = fragment.binding.horizontalScroll.scrollX

    override fun getItemAt(dx: Int, pixelsPerSecond: Long): Frame? {
        // The lookup is handed off as is, and a null result is returned unchanged when no frame is
        // found.
        return fragment.viewModel.frames.frameAt(dx, pixelsPerSecond)
    }

    override fun onEditChanged(edit: MainTrackEditingState) {}

    override fun onSnapChanged(snapped: Boolean) {}

    override fun onEditEnded(edit: MainTrackEditingState) {}

    override fun onItemDropped(videoItem: View, dx: Int) {}

    override fun onTouchEvent(event: MotionEvent, transformedX: Int) {}

    override fun onTrackChanged(trackCount: Int) {}

    override fun onSelectionChanged(selectedFrameCount: Int) {}
}
