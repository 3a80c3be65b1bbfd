/*
 * Builds a rounded rectangle outline with a downward caret on its bottom edge for a given packed
 * size and density. The caret takes its height from the bottom of the size, so the rounded body is
 * shorter by caretHeight; equals, hashCode and toString handle the three dp values through Dp
 * helpers.
 */
package app.ui

import app.color.ColorUtils
import app.color.GenericOutline
import app.color.Paths
import app.color.Shape
import app.foundation.DpFormat
import app.ui.density.ConfigProvider
import app.ui.density.Dp
import app.ui.density.LayoutDirection
import com.google.android.gms.internal.measurement.h4_2
import v4.HashCodes

/**
 * Shape that has caret at bottom part of it.
 *
 * @param caretCenterInSurfacePx center of caret in surface layout from left in pixels
 *
 * @param caretWidth caret shape width
 *
 * @param caretHeight caret shape height
 *
 * @param cornerRadius corner radius size
 */
class DownCaretShape(
    val caretCenterInSurfacePx: Int,
    val caretWidth: Float,
    val caretHeight: Float,
    val cornerRadius: Float,
) : Shape {
    override fun createOutline(
        size: Long,
        layoutDirection: LayoutDirection,
        density: ConfigProvider,
    ): ColorUtils {
        val path = Paths.createPath()

        val caretWidthPx = density.toPx(caretWidth)
        val caretHeightPx = density.toPx(caretHeight)
        // Size packs width in the upper 32 bits and height in the lower 32, each as float bits;
        // e.g. a 200 by 80 size yields width 200 and fullHeight 80.
        val fullHeight = Float.fromBits(size.toInt())
        val width = Float.fromBits((size shr 32).toInt())
        // Body height leaves room for the caret and stops at 0 when the caret is taller than the
        // whole size.
        val height = (fullHeight - caretHeightPx).coerceAtLeast(0.0f)
        // The radius is capped at half the width and half the body height; e.g. 24 px in a 200 by
        // 30 body becomes 15, so opposite corners never overlap.
        val cornerRadiusPx = density.toPx(cornerRadius).coerceAtMost((width / 2))
            .coerceAtMost((height / 2))
        // The caret center comes from the requested x and two bounds that leave room for a corner
        // curve plus half the caret on each side.
        val caretCenterXPx = h4_2.g(
            caretCenterInSurfacePx,
            cornerRadiusPx + (caretWidthPx / 2),
            width - (caretWidthPx / 2) - cornerRadiusPx
        )

        with(path) {
            // path for a rectangle tooltip
            moveTo(cornerRadiusPx, 0.0f)
            // The path runs clockwise from the top-left corner, and each quadTo uses the square
            // corner point as its control point.
            lineTo(width - cornerRadiusPx, 0.0f)
            quadTo(width, 0.0f, width, cornerRadiusPx)
            lineTo(width, height - cornerRadiusPx)
            quadTo(width, height, width - cornerRadiusPx, height)

            // caret shape
            lineTo(caretCenterXPx + caretWidthPx / 2, height)
            // The caret tip sits at fullHeight, the bottom of the given size.
            lineTo(caretCenterXPx, fullHeight)
            lineTo(caretCenterXPx - caretWidthPx / 2, height)

            lineTo(cornerRadiusPx, height)
            quadTo(0.0f, height, 0.0f, height - cornerRadiusPx)
            lineTo(0.0f, cornerRadiusPx)
            quadTo(0.0f, 0.0f, cornerRadiusPx, 0.0f)
            close()
        }
        return GenericOutline(path)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownCaretShape) return false
        return caretCenterInSurfacePx == other.caretCenterInSurfacePx &&
                Dp.areEqual(caretWidth, other.caretWidth) &&
                Dp.areEqual(caretHeight, other.caretHeight) &&
                Dp.areEqual(cornerRadius, other.cornerRadius)
    }

    override fun hashCode(): Int {
        val result = HashCodes.combine(
            HashCodes.combine(caretCenterInSurfacePx.hashCode() * 31, caretWidth, 31),
            caretHeight,
            31
        )
        return cornerRadius.hashCode() + result
    }

    override fun toString(): String {
        val builder = StringBuilder("DownCaretShape(caretCenterInSurfacePx=")
        builder.append(caretCenterInSurfacePx)
        builder.append(", caretWidth=")
        DpFormat.appendDp(caretWidth, builder, ", caretHeight=")
        DpFormat.appendDp(caretHeight, builder, ", cornerRadius=")
        return builder.append(Dp.format(cornerRadius)).append(')').toString()
    }
}
