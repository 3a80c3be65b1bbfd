/*
 * Sizes and positions the record screen's track and seconds timeline once layout sizes are known,
 * then lays out the ticks and track and scrolls to the playback position. A listener of kind 0
 * does the sizing. For the tick and track layout, and for the scroll, it checks whether the root
 * or the horizontal scroller is laid out with no layout pending; if not, it registers a new
 * listener of kind 1 or kind 2 on that view. Each kind removes itself on its first callback, so
 * every registration runs once.
 */
package app.ui.callbacks

import android.view.View
import android.widget.LinearLayout
import app.dispatch4.DurationUnit
import app.duration.toDuration
import com.lanrovo.redwood.core.asPx
import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.redwood.toolbox.fragment.RecordFragment

/**
 * kind selects the job: 0 is the first sizing pass, 1 redoes the ticks and track, and any other
 * value sets the scroll position.
 */
class RecordLayoutListener(
    val fragment: RecordFragment,
    val kind: Int,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                view.removeOnLayoutChangeListener(this)
                // Half the root width is the screen's horizontal center. For example, a root 1080
                // px wide gives a centerX of 540.
                val centerX = fragment.binding.root.width / 2
                // The track is one arrow wider on each side, and each margin is one arrow short of
                // the center. With arrowWidth 40 the left margin is 500, so the record area starts
                // at 540, the center.
                fragment.binding.recordTrack.layoutParams = (fragment.binding.recordTrack.layoutParams as LinearLayout.LayoutParams).also { layoutParams ->
                    layoutParams.width =
                        fragment.maxRecordWidthPx + fragment.binding.mainTrack.arrowWidth * 2
                    layoutParams.leftMargin = centerX - fragment.binding.mainTrack.arrowWidth
                    layoutParams.rightMargin = centerX - fragment.binding.mainTrack.arrowWidth
                }
                // The seconds timeline is centered the same way, using its own offset instead of
                // the arrow width; only its left margin is set.
                fragment.binding.timelineSec.layoutParams =
                    (fragment.binding.timelineSec.layoutParams as LinearLayout.LayoutParams).also { layoutParams ->
                        layoutParams.width =
                            fragment.maxRecordWidthPx + fragment.binding.timelineSec.offset * 2
                        layoutParams.leftMargin = centerX - fragment.binding.timelineSec.offset
                    }
                // Lay out the ticks and the track now if the root is ready, otherwise after its next layout pass
                if (fragment.binding.root.isLaidOut && !fragment.binding.root.isLayoutRequested) {
                    // The ticks depend on the duration and the root's bounding box, so the root
                    // needs its final size first.
                    fragment.binding.timelineSec.relayoutTicks(
                        fragment.viewModel.durationUs(),
                        fragment.binding.root.getBoundingBox()
                    )
                    fragment.binding.mainTrack.refreshLayout(
                        fragment.binding.root.getBoundingBox(),
                        1
                    )
                } else {
                    fragment.binding.root.addOnLayoutChangeListener(
                        RecordLayoutListener(
                            fragment,
                            1
                        )
                    )
                }
                // The scroll offset is applied only once the scroller is laid out with no layout
                // pending; otherwise a kind 2 listener applies it after the scroller's next layout
                // pass.
                if (fragment.binding.horizontalScroll.isLaidOut && !fragment.binding.horizontalScroll.isLayoutRequested) {
                    // The playback position, in microseconds, is turned into a duration and then
                    // into pixels at the fragment's pixelsPerSecond.
                    fragment.binding.horizontalScroll.scrollX =
                        (fragment.viewModel.playback.positionUs.toDuration(DurationUnit.MICROSECONDS)).asPx(fragment.pixelsPerSecond)
                } else {
                    fragment.binding.horizontalScroll.addOnLayoutChangeListener(
                        RecordLayoutListener(
                            fragment,
                            2
                        )
                    )
                }
            }

            1 -> {
                // The listener is removed before the refresh, so this registration does its work
                // only once.
                view.removeOnLayoutChangeListener(this)
                fragment.binding.timelineSec.relayoutTicks(
                    fragment.viewModel.durationUs(),
                    fragment.binding.root.getBoundingBox()
                )
                fragment.binding.mainTrack.refreshLayout(
                    fragment.binding.root.getBoundingBox(),
                    1
                )
            }

            else -> {
                // The listener is removed first, so the scroll is set once per registration and
                // later layout passes do not reset it.
                view.removeOnLayoutChangeListener(this)
                fragment.binding.horizontalScroll.scrollX =
                    (fragment.viewModel.playback.positionUs.toDuration(DurationUnit.MICROSECONDS)).asPx(fragment.pixelsPerSecond)
            }
        }
    }
}
