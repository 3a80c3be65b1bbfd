/*
 * Renders one of two kinds of content, chosen by which constructor built it: an emoji string
 * painted as white text, or a wrapped drawable clipped to a circle. The field kind records the
 * choice, and content and overlay hold the matching pair of objects. The methods draw, setAlpha,
 * setColorFilter, getOpacity and onBoundsChange all branch on kind and cast those two fields to
 * match. In the circle case, onBoundsChange must run before draw so that the clip circle sits over
 * the drawable's bounds.
 */
package app.emoji2

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Draws either an emoji string as white text or another drawable clipped to a circle.
 */
class EmojiDrawable : Drawable {
    // 0: emoji text drawn with a Paint, 1: drawable clipped by a circular Path
    @JvmField
    val kind: Int
    /**
     * Holds a String when kind is 0 and a Drawable when kind is 1; every cast in this class
     * depends on that pairing.
     */
    @JvmField
    val content: Any
    /**
     * Holds a Paint when kind is 0 and a Path when kind is 1.
     */
    @JvmField
    val overlay: Any

    /**
     * The circle starts centred at the origin with radius w / 2 (w = 48 gives radius 24);
     * onBoundsChange later moves it.
     */
    constructor(drawable: Drawable, w: Float) {
        kind = 1
        content = drawable
        val clip = Path()
        val rad = w / 2
        clip.addCircle(0f, 0f, rad, Path.Direction.CW)
        overlay = clip
    }

    constructor(emoji: String) {
        kind = 0
        content = emoji
        val paint = Paint()
        // The text size is 25 scaled by the system density, so a density of 2 gives 50 pixels.
        paint.textSize = 25 * Resources.getSystem().displayMetrics.density
        paint.color = Color.WHITE
        overlay = paint
    }

    override fun draw(canvas: Canvas) {
        when (kind) {
            0 -> {
                // The offsets are density-scaled and fixed, so the text ignores bounds; y is the
                // text baseline, not the top.
                val x = 5 * Resources.getSystem().displayMetrics.density
                val y = 28 * Resources.getSystem().displayMetrics.density
                canvas.drawText(content as String, x, y, overlay as Paint)
            }
            else -> {
                // Saving and restoring keeps the circular clip from affecting anything drawn on
                // the canvas afterwards.
                val save = canvas.save()
                canvas.clipPath(overlay as Path)
                (content as Drawable).draw(canvas)
                canvas.restoreToCount(save)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        when (kind) {
            0 -> {
                val p = overlay as Paint
                p.alpha = alpha
            }
            else -> (content as Drawable).alpha = alpha
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        when (kind) {
            0 -> {
                val p = overlay as Paint
                p.colorFilter = colorFilter
            }
            else -> (content as Drawable).colorFilter = colorFilter
        }
    }

    override fun getOpacity(): Int = when (kind) {
        0 -> PixelFormat.TRANSLUCENT
        else -> (content as Drawable).opacity
    }

    override fun onBoundsChange(bounds: Rect) {
        if (kind == 1) {
            super.onBoundsChange(bounds)
            (content as Drawable).bounds = bounds
            val current = RectF()
            (overlay as Path).computeBounds(current, true)
            // Moves the path by the gap between its current centre and the bounds centre, so
            // repeated calls stay correct. For example, bounds (0,0,100,100) with the path at the
            // origin shift it by (50,50).
            overlay.offset(bounds.exactCenterX() - current.centerX(), bounds.exactCenterY() - current.centerY())
        } else super.onBoundsChange(bounds)
    }
}
