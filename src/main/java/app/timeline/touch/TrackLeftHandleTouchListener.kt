/*
 * Handles touches on the left edit handle of a main-track clip. A down starts a left-side drag on
 * the track. Each move turns the finger's travel into a clamped duration, rebuilds the items from
 * the drag session and shifts the thumbnails. An up ends the drag. The startX and startOffset Ref
 * holders are handed to onItemTouchDown and read on each move, so a down must come before the
 * moves.
 */
package app.timeline.touch

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.timeline.EditSide
import app.timeline.MainTrackItemUiModel
import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.core.asPx
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import kotlin.jvm.internal.Ref

internal class TrackLeftHandleTouchListener(
    private val track: MainTrackView,
    private val startX: Ref.FloatRef,
    private val startOffset: Ref.LongRef,
    private val trackState: MainTrackItemUiModel,
    private val layout: FrameLayout,
    private val clipId: Int,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val index = MainTrackView.NO_INDEX

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                track.onItemTouchDown(startX, startOffset, clipId, event, EditSide.LEFT)
                // Returning true from ACTION_DOWN keeps the following move and up events coming to
                // this listener.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val session = track.dragSession
                if (session != null) {
                    val currentX = event.rawX

                    // rawX is in screen coordinates, so the handle moving under the finger does
                    // not skew the delta.
                    val delta = ci0.a_2.y(currentX - startX.element)
                    val duration = delta.asDuration(track.visibleDuration)

                    val finalDuration = session.clampPosition(duration)

                    val finalOffset = finalDuration.asPx(track.visibleDuration)

                    val updatedItems = session.applyEditingDirection()
                    track.items = updatedItems
                    track.updateItemBounds(null)
                    track.updateArrows()

                    // Reports the offset left after the drag: for example, a start offset of 500
                    // and a clamped offset of 120 give 380.
                    track.listener?.d(
                        position = startOffset.element - finalOffset
                    )

                    track.positionThumbnails(trackState, layout, finalOffset)
                    track.refreshLayout()
                    track.listener?.c(session)
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                track.onItemTouchUp()
                // Resets the thumbnail shift to zero; the cancel branch below ends the drag
                // without this reset.
                track.positionThumbnails(trackState, layout, 0)
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                track.onItemTouchUp()
                return false
            }

            else -> return false
        }
    }
}
