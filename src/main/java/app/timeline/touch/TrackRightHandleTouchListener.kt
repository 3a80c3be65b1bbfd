/*
 * Handles touches on the right edit handle of a main-track clip. A down starts a right-side drag.
 * Each move rebuilds the track items from the active drag session and redraws bounds and arrows.
 * An up or a cancel ends the drag. Unlike the left handle, it reports no position and moves no
 * thumbnails.
 */
package app.timeline.touch

import android.view.MotionEvent
import android.view.View
import app.timeline.EditSide
import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import kotlin.jvm.internal.Ref

internal class TrackRightHandleTouchListener(
    private val track: MainTrackView,
    private val startX: Ref.FloatRef,
    private val startOffset: Ref.LongRef,
    private val clipId: Int,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val index = MainTrackView.NO_INDEX

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                track.onItemTouchDown(startX, startOffset, clipId, event, EditSide.RIGHT)
                // Consuming the down event is what routes the later moves and the up to this
                // listener.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val session = track.dragSession
                // Moves with no active session, such as before any down, are consumed but change
                // nothing.
                if (session != null) {
                    val currentX = event.rawX

                    val delta = ci0.a_2.y(currentX - startX.element)
                    val duration = delta.asDuration(track.visibleDuration)

                    val finalDuration = session.clampPosition(duration)

                    val updatedItems = session.applyEditingDirection()
                    track.items = updatedItems
                    track.updateItemBounds(null)
                    track.updateArrows()
                    track.refreshLayout()
                    track.listener?.c(session)
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                track.onItemTouchUp()
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                track.onItemTouchUp()
                // The drag is still ended before the cancel is reported as not handled.
                return false
            }

            else -> return false
        }
    }
}
