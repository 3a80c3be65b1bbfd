/*
 * A HorizontalScrollView that can be locked through scrollable and that reports touches to a
 * listener. Every scroll change cancels and reposts scrollObserver, so it runs only once scrolling
 * has paused for 100 ms. A finger down with a listener set also pauses the enclosing
 * RecordFragment if it is playing. The scroll listener is added at construction and removed on
 * detach.
 */
package com.lanrovo.redwood.toolbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import listeners.TouchEventListener
import observers.ScrollObserver
import androidx.fragment.app.FragmentManager
import android.view.ViewTreeObserver
import app.audioeffects.RecordStatus
import app.audioeffects.RecordingViewState

class LockableScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs, 0) {

    var scrollable = true
    private var touchEventListener: TouchEventListener? = null

    val scrollObserver = ScrollObserver(this)
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        // Removing before reposting keeps at most one pending run and restarts the 100 ms wait on
        // each change.
        removeCallbacks(scrollObserver)
        postDelayed(scrollObserver, 100)
    }

    init {
        viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    /**
     * Undoes the registration made in init so the tree observer does not keep this view.
     */
    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When locked, touches are never taken from children.
        return if (!scrollable) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchEventListener?.let { listener ->
                    // Pause the record screen when touched while playing
                    val fragment = FragmentManager.findFragment<RecordFragment>(this)
                    if (fragment.viewModel.stateLiveData.value?.isPlaying == true) {
                        fragment.viewModel.stateLiveData.value = RecordingViewState(RecordStatus.Paused)
                    }
                    listener.onActionDown()
                }
            }

            MotionEvent.ACTION_UP -> touchEventListener?.onActionUp()

            MotionEvent.ACTION_CANCEL -> touchEventListener?.onActionCancel()
        }
        // The listener calls above run before this check, so a locked view still reports touches
        // while refusing to scroll.
        return if (!scrollable) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }

    fun setOnTouchEventListener(listener: TouchEventListener) {
        touchEventListener = listener
    }

    /** The scroll has rested for 100 ms (ScrollObserver): the listener hears it as a lift. */
    fun onScrollSettled() {
        touchEventListener?.onActionUp()
    }

    /** Told of the touches on the scroll view: a finger down, lifted, or the gesture cancelled. */
    interface OnTouchEventListener {
        fun onActionUp()

        fun onActionDown()

        fun onActionCancel()
    }
}
