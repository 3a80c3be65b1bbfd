package com.lanrovo.lanrovo.canvas

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lanrovo.jalvomex.R
import listeners.CanvasListener

/**
 * The Redwood editor's canvas (RedwoodFragment's canvasView): the frame the project plays in, with
 * the label that shows an AI asset's or a template's progress at the position. A tap on it clears
 * the selection; its size goes to the listener (the watermark is sized from it).
 *
 * The tree's CanvasView is another version of it (its items carry a centre in their position and
 * its listener other callbacks) and stays out.
 */
class RedwoodCanvasView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /** The progress label's views. */
    class ProgressBinding(val statusLayout: View, val statusIcon: ImageView, val statusText: TextView)

    val progressBinding: ProgressBinding

    private var canvasListener: CanvasListener? = null
    private var ratio = RectF(0f, 0f, 1080f, 1920f)

    init {
        View.inflate(context, R.layout.redwood_canvas_view, this)
        progressBinding = ProgressBinding(
            findViewById(R.id.statusLayout),
            findViewById(R.id.statusIcon),
            findViewById(R.id.statusText),
        )
        setOnClickListener { canvasListener?.onItemSelected?.invoke(-1) }
        addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                canvasListener?.onCanvasSizeChanged?.invoke(right - left, bottom - top)
            }
        }
    }

    fun setCanvasListener(listener: CanvasListener) {
        canvasListener = listener
    }

    /** The project's frame, in its own units (the ratio's width and height). */
    fun getRatio(): RectF = RectF(ratio)

    fun setRatio(width: Int, height: Int) {
        ratio = RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    /**
     * Shows a template's render progress ([percent]) while [visible]; hides the label otherwise.
     */
    fun showProgress(percent: Int, visible: Boolean) {
        progressBinding.statusLayout.visibility = if (visible) View.VISIBLE else View.GONE
        progressBinding.statusIcon.visibility = View.GONE
        progressBinding.statusText.text = resources.getString(R.string.intro_rendering) + " $percent%"
    }
}
