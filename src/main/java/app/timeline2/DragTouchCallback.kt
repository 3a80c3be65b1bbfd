package app.timeline2

import android.view.MotionEvent

/**
 * A long press and drag of a main-track item (MultiModeTouchListener): each touch event of the
 * drag, with the item it started on, for the owner to reorder the track.
 */
fun interface DragTouchCallback {
    fun onDragTouch(event: MotionEvent, itemId: Int)
}
