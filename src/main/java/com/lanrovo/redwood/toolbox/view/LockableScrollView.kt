package com.lanrovo.redwood.toolbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import listeners.TouchEventListener
import observers.ScrollObserver
import recording.RecordTouchListener
import app.ui.dispatch.ScrollChangeListener
import app.audioeffects.RecordStatus
import app.audioeffects.RecordingViewState

class LockableScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs, 0) {

    var scrollable = true
    private var touchEventListener: TouchEventListener? = null

    private val scrollObserver = ScrollObserver(this)
    private val scrollChangedListener = ScrollChangeListener(2, this)

    init {
        viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    override fun onDetachedFromWindow() {
        // Pairs with the registration in init, so the observer does not keep this view after it
        // leaves the window.
        viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When locked, touches are neither intercepted nor handled, so no scroll occurs and
        // children still receive them.
        return if (!scrollable) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            // This runs before the scrollable check, so touching pauses playback even while
            // scrolling is locked.
            MotionEvent.ACTION_DOWN -> {
                touchEventListener?.let { listener ->
                    // Pause the record screen when touched while playing
                    val fragment = (listener as RecordTouchListener).fragment as RecordFragment
                    if (fragment.viewModel.stateLiveData.value?.isPlaying == true) {
                        fragment.viewModel.stateLiveData.value = RecordingViewState(RecordStatus.Paused)
                    }
                }
            }
        }
        return if (!scrollable) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }

    fun setOnTouchEventListener(listener: TouchEventListener) {
        touchEventListener = listener
    }
}
