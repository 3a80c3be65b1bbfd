/*
 * Holds rating-bar arguments, including a layer, and forwards them to
 * RatingBars.RatingBarWithLayer when invoked with a Composer as the first argument, returning
 * Unit.
 */
package app.ui.widget

import app.functions.SuspendFunction2
import app.functions.ValueCallback
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.ui.modifier.Modifier2
import app.ui.painter.Painter

class RatingBarWrapperContent(
    val size: Float,
    val painter: Modifier2,
    val spacing: Float,
    val radius: Float,
    val layoutDirection: TextLayer,
    val activeColor: Painter,
    val inactiveColor: Painter,
    val onChange: ValueCallback,
    val onClick: ValueCallback,
    changed: Int,
    val changedBits: Int
) :
    SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first flag word passed is a fixed constant and the second comes from changedBits; a
        // non-Composer p1 throws on the cast.
        RatingBars.RatingBarWithLayer(
            size, painter, spacing, radius, layoutDirection, activeColor, inactiveColor, onChange,
            onClick, p1 as Composer,
            ComposeHelpers.updateChangedFlags(1174432817),
            ComposeHelpers.updateChangedFlags(changedBits)
        )
        return Unit
    }
}
