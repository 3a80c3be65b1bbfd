/*
 * A horizontal scroller whose scrolling can be switched off, and whose multi-touch input goes to
 * an optional pinch detector instead of scrolling. Its fling speed is damped.
 */
package com.lanrovo.redwood.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.HorizontalScrollView
import kotlin.math.roundToInt

class TimelineScrollView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs) {
    var scrollingEnabled = true
    var scaleGestureDetector: ScaleGestureDetector? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    /**
     * Both branches act alike. With two or more pointers the event goes only to
     * scaleGestureDetector, returning false if that is unset. Otherwise the view scrolls only
     * while scrollingEnabled is true.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val count = ev.pointerCount
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if (count > 1) {
                    return scaleGestureDetector?.onTouchEvent(ev) ?: false
                }
                return scrollingEnabled && super.onTouchEvent(ev)
            }
            else -> {
                if (count > 1) {
                    return scaleGestureDetector?.onTouchEvent(ev) ?: false
                }
                return scrollingEnabled && super.onTouchEvent(ev)
            }
        }
    }

    /**
     * Divides the velocity by 1.2, so 1200 becomes 1000.
     */
    override fun fling(velocityY: Int) {
        super.fling((velocityY / 1.2f).roundToInt())
    }
}
