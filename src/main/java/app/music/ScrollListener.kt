/*
 * Sends a view's scroll changes to one of two targets, chosen by kind. Kind 0 updates a music
 * fragment's scroll position, turns off its auto-scroll and reports when the end is reached. Any
 * other kind seeks a timeline to the scrolled time and refreshes its viewport, layers, context
 * menu and snap positions.
 */
package app.music

import android.view.View
import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.videoeditor.ui.music.MusicScrollView
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import app.transition.SeekReason

class ScrollListener(private val kind: Int, private val target: Any) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when(kind) {
            0 -> {
                // The target must match the kind; a mismatched target throws ClassCastException at
                // this cast.
                val fragment: NewMusicFragment = target as NewMusicFragment
                fragment.handleManualScroll()
                val _xScrollPosition = fragment.xScrollPosition
                _xScrollPosition.value = scrollX
                fragment.setAutoScroll(false)
                // Reaching the content child's width minus the view's width counts as the end. With a
                // 2,000 px child in a 500 px view, the callback fires once scrollX is 1,500 or more.
                if (scrollX >= (v as MusicScrollView).getChildAt(0).width - v.width) {
                    fragment.onScrolledToEnd()
                }
            }
            else -> {
                val timelineView: TimelineView = target as TimelineView
                // Converts the horizontal offset into a duration at the timeline's current scale
                // and seeks there before the viewport and layers are refreshed.
                timelineView.seekTo(asDuration(v.getScrollX(), timelineView.scale), SeekReason.Scroll)
                timelineView.mainTrackView.updateViewport(timelineView.scale, timelineView.visibleRect)
                timelineView.layerLayout.updateLayout(timelineView.visibleRect, timelineView.scale, false)
                // The optional context-menu callback runs only when one is set.
                timelineView.onDeactivateContextMenu?.invoke()
                timelineView.updateSnapPositions()
            }
        }
    }
}
