package com.lanrovo.redwood.timeline

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.widget.FrameLayout
import app.collect.dpToPx

/**
 * One main-track item on MainTrackView: a frame of its thumbnails (or waveform bars). The parts
 * that overlap a neighbour through a transition (overlapStart, overlapEnd, in pixels) are dimmed;
 * a highlighted (selected) item gets a border and no dimming. A tap inside its bounds runs the
 * bounds-region click listener.
 */
class TimelineItemLayout(context: Context) : FrameLayout(context) {
    var overlapStart: Int = 0
    var overlapEnd: Int = 0
    var isHighlighted: Boolean = false

    private var boundsRegionClick: (() -> Unit)? = null
    private val dimPaint = Paint().apply { color = Color.argb(128, 0, 0, 0) }
    private val borderPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2.dpToPx.toFloat()
    }

    init {
        setWillNotDraw(false)
    }

    fun setOnBoundsRegionClickListener(listener: () -> Unit) {
        boundsRegionClick = listener
        setOnClickListener { listener() }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A release outside the item's bounds is no tap on it.
        if (event.actionMasked == MotionEvent.ACTION_UP &&
            (event.x < 0 || event.x > width || event.y < 0 || event.y > height)
        ) {
            return false
        }
        return super.onTouchEvent(event)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (isHighlighted) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), borderPaint)
            return
        }
        if (overlapStart > 0) canvas.drawRect(0f, 0f, overlapStart.toFloat(), height.toFloat(), dimPaint)
        if (overlapEnd > 0) canvas.drawRect((width - overlapEnd).toFloat(), 0f, width.toFloat(), height.toFloat(), dimPaint)
    }
}
