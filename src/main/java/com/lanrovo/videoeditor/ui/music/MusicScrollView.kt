/*
 * Lets scrolling be switched off. While scrollable is false, the view never intercepts touches
 * from its children and rejects ACTION_DOWN, so no gesture can begin on it; other events still go
 * to the normal handling.
 */
package com.lanrovo.videoeditor.ui.music

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class MusicScrollView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, 0) {

    private var scrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (ev?.action == MotionEvent.ACTION_DOWN) {
            scrollable && super.onTouchEvent(ev)
        } else {
            super.onTouchEvent(ev)
        }
    }

    fun setScrollable(value: Boolean) {
        this.scrollable = value
    }
}
