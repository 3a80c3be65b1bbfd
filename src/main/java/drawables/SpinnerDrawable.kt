/*
 * Draws a rounded rectangle with a solid fill and an outline painted with a sweep gradient, which
 * turns about the center of the bounds. An animator started at construction runs from 0 to 360 and
 * reports to an AnimationUpdateListener. On each draw, updateShader applies the current rotation
 * to the gradient. A bounds change rebuilds the path and drops the gradient, so that the next
 * updateShader centers a new one on the new bounds.
 */
package drawables

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import app.ui.handlers.AnimationUpdateListener

internal class SpinnerDrawable(
    private val strokeWidth: Float,
    private val radius: Float,
    private val colors: IntArray,
    color: Int
) : Drawable() {
    private val fillPaint: Paint = Paint(1).apply {
        this.style = Paint.Style.FILL
        this.color = color
    }
    private val strokePaint: Paint = Paint(1).apply {
        this.style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth
        this.strokeCap = Paint.Cap.ROUND
        this.strokeJoin = Paint.Join.ROUND
    }
    private val path: Path = Path()
    private val oval: RectF =
        RectF()
    /**
     * This is created lazily and cleared on each bounds change, because a SweepGradient's center
     * is fixed when it is constructed.
     */
    private var shader: SweepGradient? = null

    /**
     * This is the rotation of the gradient in degrees about the center of the bounds. It is read
     * on every draw and is not clamped.
     */
    var rotation = 0.0f
    private val matrix: Matrix = Matrix()
    private var animator: ValueAnimator? = null

    /**
     * The gradient is built once per bounds with null positions, so the colors are spaced evenly
     * around the center. The local matrix is then replaced with a rotation about that center. For
     * example, bounds of 0,0,200,100 rotate the gradient about (100, 50).
     */
    private fun updateShader() {
        val bounds: Rect = this.bounds
        if (bounds.isEmpty) {
            return
        }
        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()
        if (this.shader == null) {
            val sweepGradient = SweepGradient(cx, cy, this.colors, null)
            this.shader = sweepGradient
            this.strokePaint.setShader(sweepGradient)
        }
        this.matrix.reset()
        this.matrix.setRotate(this.rotation, cx, cy)
        this.shader?.setLocalMatrix(this.matrix)
    }


    override fun draw(canvas: Canvas) {
        if (this.bounds.isEmpty) {
            return
        }
        updateShader()
        canvas.drawPath(this.path, this.fillPaint)
        canvas.drawPath(this.path, this.strokePaint)
    }

    /**
     * Starts at construction and repeats 0 to 360 every 3000 ms while visible, as repeatCount -1
     * means infinite; hiding the drawable cancels it and showing it again restarts it.
     */
    init {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            this.duration = 3000L
            this.repeatCount = -1
            this.repeatMode = ValueAnimator.RESTART
            this.addUpdateListener(
                AnimationUpdateListener(9, this@SpinnerDrawable)
            )
            this.start()
        }
    }




    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        if (visible) {
            // After cancel, isStarted is false, so showing the drawable again starts the animation
            // from 0. An animator that is still running is left alone.
            if (animator?.isStarted == false) animator?.start()
        } else {
            animator?.cancel()
        }
        return changed
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val checkBounds = getBounds()
        if (!checkBounds.isEmpty) {
            val hw = this.strokeWidth / 2
            val left = checkBounds.left + hw
            val top = checkBounds.top + hw
            val right = checkBounds.right - hw
            val bottom = checkBounds.bottom - hw
            this.oval.set(left, top, right, bottom)
            this.path.reset()
            this.path.addRoundRect(
                this.oval,
                this.radius,
                this.radius,
                Path.Direction.CW
            )
        }
        // Nulling the shader forces a new gradient at the new center. With empty bounds,
        // updateShader returns early and the stroke paint keeps its old shader.
        this.shader = null
        updateShader()
    }

    /**
     * The level is never read while drawing, so a level change only triggers a redraw.
     */
    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }


    /**
     * Only the stroke paint takes the alpha, so the fill keeps its own opacity.
     */
    override fun setAlpha(alpha: Int) {
        this.strokePaint.setAlpha(alpha)
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The color filter also applies to the stroke alone.
        this.strokePaint.setColorFilter(colorFilter)
        invalidateSelf()
    }
}
