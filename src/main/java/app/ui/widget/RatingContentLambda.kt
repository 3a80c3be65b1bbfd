/*
 * Forwards the stored star-drawing settings to RatingBars.RatingStars when invoked, taking the
 * Composer from the first argument and ignoring the second.
 */
package app.ui.widget

import app.functions.SuspendFunction2
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.ui.painter.Painter

class RatingContentLambda(
    val itemSize: Float,
    val spacing: Float,
    val strokeWidth: Float,
    val layoutDirection: TextLayer,
    val activeColor: Painter,
    val inactiveColor: Painter,
    val changedBits: Int
) :
    SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The lowest bit is always set in the flags passed on, so changedBits 6 goes through as 7
        // and 7 stays 7.
        RatingBars.RatingStars(
            itemSize = itemSize,
            spacing = spacing,
            strokeWidth = strokeWidth,
            layoutDirection = layoutDirection,
            activeColor = activeColor,
            inactiveColor = inactiveColor,
            composer = composer,
            changed = ComposeHelpers.updateChangedFlags(changedBits or 1),
        )
        return Unit
    }
}
