/*
 * Provides one Drawable with two behaviours, fixed at construction by stateMode. In mode 0 it
 * paints the backgrounds of an ActionBarContainer and copies their outline. In mode 1 it fills the
 * whole canvas with a paint whose BitmapShader tiles a two-colour checkerboard built from a
 * GlAdjustmentProgram. Alpha and colour filter reach only the mode 1 paint; mode 0 ignores both.
 */
package app.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.ActionBarContainer
import render.gl.GlAdjustmentProgram

class SwitchingDrawable : Drawable {

    /**
     * A value of 0 wraps an ActionBarContainer, and any other value uses the Paint in source;
     * every override branches on it.
     */
    val stateMode: Int

    /** The fill paint in mode 1, the wrapped container in mode 0. */
    val source: Any

    /**
     * The paint is created before updateBackgroundPaint runs, because that method installs its
     * shader on source.
     */
    constructor(backgroundStateList: GlAdjustmentProgram) {
        stateMode = 1
        source = Paint(Paint.ANTI_ALIAS_FLAG)
        updateBackgroundPaint(backgroundStateList)
    }

    constructor(backgroundStateList: ActionBarContainer) {
        stateMode = 0
        source = backgroundStateList
    }

    // Fills the paint with a repeating two-colour checkerboard.
    private fun updateBackgroundPaint(actionBarBackgroundTabListStateList: GlAdjustmentProgram) {
        // programHandle is used as the square size in pixels, and positionBuffer and
        // texCoordBuffer as the two colours.
        val background1 = actionBarBackgroundTabListStateList.programHandle
        val background2 = actionBarBackgroundTabListStateList.positionBuffer
        val background3 = actionBarBackgroundTabListStateList.texCoordBuffer
        // The tile is 2n by 2n pixels: with n of 8 it is 16 by 16 px and holds four 8 px squares.
        val res = Bitmap.createBitmap(
            background1 * 2, background1 * 2, Bitmap.Config.ARGB_8888
        )
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        val canvas = Canvas(res)
        val rect = Rect(0, 0, background1, background1)
        paint.color = background2
        canvas.drawRect(rect, paint)
        // The offsets move the square from top-left to bottom-right, then to bottom-left, then to
        // top-right, so each colour fills one diagonal pair.
        rect.offset(background1, background1)
        canvas.drawRect(rect, paint)
        paint.color = background3
        rect.offset(-background1, 0)
        canvas.drawRect(rect, paint)
        rect.offset(background1, -background1)
        canvas.drawRect(rect, paint)
        (source as Paint).shader = BitmapShader(res, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }

    override fun draw(canvas: Canvas) {
        when (stateMode) {
            0 -> {
                val actionBarContainer = source as ActionBarContainer
                // A split container draws only its split background. Otherwise the main background
                // is drawn, and the stacked one is added on top only when the container is
                // stacked.
                if (actionBarContainer.mIsSplit) {
                    val splitBackground = actionBarContainer.mSplitBackground
                    splitBackground?.draw(canvas)
                } else {
                    val background = actionBarContainer.mBackground
                    background?.draw(canvas)
                    val stackedBackground = actionBarContainer.mStackedBackground
                    if (stackedBackground != null && actionBarContainer.mIsStacked) {
                        stackedBackground.draw(canvas)
                    }
                }
            }
            else -> {
                // drawPaint ignores the bounds and covers the whole canvas clip with the repeating
                // checkerboard.
                canvas.drawPaint(source as Paint)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        when (stateMode) {
            0 -> {}
            else -> (source as Paint).alpha = alpha
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        when (stateMode) {
            0 -> {}
            else -> (source as Paint).colorFilter = colorFilter
        }
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        when (stateMode) {
            0 -> {
                // Mode 0 reports UNKNOWN, and the paint mode reports OPAQUE.
                return PixelFormat.UNKNOWN
            }
            else -> {
                return PixelFormat.OPAQUE
            }
        }
    }

    override fun getOutline(outline: Outline) {
        when (stateMode) {
            0 -> {
                val actionBarContainer = source as ActionBarContainer
                // In the split case the outline comes from the split background. Otherwise only
                // the main background supplies it, never the stacked one, and a missing drawable
                // leaves the outline untouched.
                if (actionBarContainer.mIsSplit) {
                    if (actionBarContainer.mSplitBackground != null) {
                        actionBarContainer.mSplitBackground.getOutline(outline)
                    }
                } else {
                    val background = actionBarContainer.mBackground
                    background?.getOutline(outline)
                }
            }
            else -> super.getOutline(outline)
        }
    }
}
