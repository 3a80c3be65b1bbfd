/*
 * Turns off touch scrolling of a ScrollView while scrollingEnabled is false, because touch events
 * are then neither intercepted nor handled.
 */
package com.lanrovo.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView(context: Context?, attrs: AttributeSet?) :
    ScrollView(context, attrs) {
    var scrollingEnabled = true
    fun setEnableScrolling(enabled: Boolean) {
        this.scrollingEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Short-circuiting skips the superclass call while scrolling is disabled, so ScrollView
        // never sees those events.
        return scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollingEnabled && super.onTouchEvent(ev)
    }
}
