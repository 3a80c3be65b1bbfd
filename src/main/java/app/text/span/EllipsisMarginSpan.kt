package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.ui.compose4.StringKeys

/**
 * A [LeadingMarginSpan] that, when the last line of the layout is ellipsized,
 * shifts the canvas horizontally before that line is drawn.
 */
class EllipsisMarginSpan(
) : LeadingMarginSpan {
    /**
     * Returns zero because this span does not add any horizontal padding to draw the margin.
     */
    override fun getLeadingMargin(first: Boolean): Int = 0

    /**
     * Translates the canvas by the measured offset of the ellipsized last line.
     */
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        // Without layout or paint the line cannot be measured, so nothing is shifted.
        if (layout == null || paint == null) return
        val line = layout.getLineForOffset(start)
        if (line < layout.lineCount - 1) return // line is not the last

        // Only a line that was actually ellipsized is shifted.
        if (layout.getEllipsisCount(line) <= 0) return

        val what = StringKeys.lineStartX(layout, line, paint)

        // Offset is the line start plus the visible width, e.g. start 12 and width 80 shift by 92.
        val length = StringKeys.visibleTextWidth(layout, line, paint) + what

        if (length == 0f) return

        canvas!!.translate(length, 0f)
    }
}
