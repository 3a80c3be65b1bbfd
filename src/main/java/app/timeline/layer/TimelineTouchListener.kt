/*
 * One listener class serves three roles chosen by mode. Mode 0 drags the left edge of a layer
 * clip, mode 1 drags the right edge, and any other value handles long press and scroll forwarding
 * for a main track item. In the trim modes, state is a shared FloatRef holding the raw X from
 * down. Each move converts the offset since then into a duration, applies it to the pending trim
 * and relays out the clip and its container, and up or cancel ends the trim. In the other mode,
 * state is the item model, and movement past 20 px cancels the delayed long press.
 */
package app.timeline.layer

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.dispatch.TaskRunnable
import app.timeline.MainTrackItemUiModel
import app.trim.TrimEdge
import app.util.roundedDelta
import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import kotlin.math.abs

/**
 * The types of target and state must match mode, since each branch casts them and a mismatch
 * throws ClassCastException.
 */
class TimelineTouchListener(val target: ConstraintLayout, val state: Any, val mode: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                (target as LayerItemView).run {
                    // The same FloatRef persists across calls, so the value written on down stays
                    // the origin for every later move.
                    var startX = state as kotlin.jvm.internal.Ref.FloatRef
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Once the left handle is touched, the parent is never allowed to
                            // intercept, so it cannot scroll the timeline away mid-trim.
                            parent.requestDisallowInterceptTouchEvent(true)
                            startX.element = event.rawX
                            beginTrim(TrimEdge.LEFT)
                            // Returning true on down claims the gesture, so the moves and up that
                            // follow are delivered here.
                            return@run true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // Without a pending trim, moves are ignored and reported as not
                            // consumed.
                            val pending = pendingTrim ?: return@run false
                            // For example, down at rawX 200 and a move to 170 gives a -30 px
                            // offset from the start, not from the previous move.
                            val deltaPx = (event.rawX - startX.element).roundedDelta()
                            pending.applyDuration(deltaPx.asDuration(target.scale))
                            target.uiItem = pending.item
                            target.updateLayout()
                            // The container is told to relayout as well, so neighbouring layers
                            // follow the new width.
                            target.itemChangeListener?.updateLayerLayout()
                        }

                        MotionEvent.ACTION_CANCEL -> {
                            // Cancel ends the trim just as up does, so no trim is left pending
                            // after an interrupted gesture.
                            endTrim()
                        }

                        MotionEvent.ACTION_UP -> {
                            endTrim()
                            // A short touch counts as a click
                            if ((event.eventTime - event.downTime) <= 200) {
                                target.performClick()
                                return@run false
                            }
                        }
                    }

                    // Moves, cancels and long ups report consumption based on whether the header
                    // background is visible.
                    binding.headerBackground.isVisible
                }


            }

            1 -> {
                (target as LayerItemView).run {
                    var startX = state as kotlin.jvm.internal.Ref.FloatRef
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            parent.requestDisallowInterceptTouchEvent(true)
                            startX.element = event.rawX
                            // This mirrors mode 0 but starts the trim on the right edge.
                            beginTrim(TrimEdge.RIGHT)
                            return@run true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val pending = pendingTrim ?: return@run false
                            val deltaPx = (event.rawX - startX.element).roundedDelta()
                            pending.applyDuration(deltaPx.asDuration(target.scale))
                            target.uiItem = pending.item
                            target.updateLayout()
                            target.itemChangeListener?.updateLayerLayout()
                        }

                        MotionEvent.ACTION_CANCEL -> {
                            endTrim()
                        }

                        MotionEvent.ACTION_UP -> {
                            endTrim()
                            // For example, 180 ms between down and up is at most 200, so this is a
                            // click. The trim has already been ended above.
                            if ((event.eventTime - event.downTime) <= 200) {
                                target.performClick()
                                return@run false
                            }
                        }
                    }

                    binding.headerBackground.isVisible
                }


            }

            else -> {
                (target as MainTrackView).run {
                    val mHandler = target.longPressHandler
                    val item = state as MainTrackItemUiModel
                    // The item's position is the index passed with every forwarded event.
                    val position = item.position

                    var index: Int = MainTrackView.NO_INDEX
                    index = position

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            isScrolling = false
                            // The down x and y become the origin for the 20 px movement threshold
                            // below.
                            pendingOffset = event.x
                            lastOffset = event.y
                            // The delayed runnable runs after this dispatch ends, so it needs its
                            // own copy of the event.
                            val evt = MotionEvent.obtain(event)
                            // Long press fires after 500 ms unless the finger moves away
                            mHandler.postDelayed(TaskRunnable(target, item, evt, 7), 500L)
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val dx = abs(event.x - pendingOffset)
                            val dy = abs(event.y - lastOffset)
                            // For example, down at x 100 and a move to x 125 gives dx 25, which is
                            // above 20, so the pending long press is cancelled.
                            if ((dx > 20f || dy > 20f) && !isScrolling) {
                                mHandler.removeCallbacksAndMessages(null)
                                isScrolling = false
                            }
                            // This listener only ever sets isScrolling to false, so events are
                            // forwarded only after something else has set it to true.
                            if (isScrolling) {
                                listener?.dispatchTouch(event, index)
                            }
                        }

                        MotionEvent.ACTION_UP -> {
                            // Lifting the finger always cancels a long press that has not fired
                            // yet.
                            mHandler.removeCallbacksAndMessages(null)
                            if (isScrolling) {
                                listener?.dispatchTouch(event, index)
                            }
                        }

                        MotionEvent.ACTION_CANCEL -> {
                            mHandler.removeCallbacksAndMessages(null)
                            if (isScrolling) {
                                listener?.dispatchTouch(event, index)
                            }
                        }
                    }

                    // An event counts as consumed only while isScrolling is true.
                    isScrolling
                }


            }
        }

    }

}
