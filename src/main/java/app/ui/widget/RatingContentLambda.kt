@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.widget

import kotlin.Function2
import androidx.compose.runtime.Composer
import app.ui.painter.Painter
import androidx.compose.runtime.updateChangedFlags

class RatingContentLambda(
    val itemSize: Float,
    val spacing: Float,
    val strokeWidth: Float,
    val layoutDirection: TextLayer,
    val activeColor: Painter,
    val inactiveColor: Painter,
    val changedBits: Int
) :
    Function2<Any?, Any?, Any?> {
    /**
     * Re-enters RatingStars with the captured arguments. p1 must be a Composer, and bit 1 is
     * forced on in changedBits before the flags are updated.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        RatingBars.RatingStars(
            itemSize = itemSize,
            spacing = spacing,
            strokeWidth = strokeWidth,
            layoutDirection = layoutDirection,
            activeColor = activeColor,
            inactiveColor = inactiveColor,
            composer = composer,
            changed = updateChangedFlags(changedBits or 1),
        )
        return Unit
    }
}
