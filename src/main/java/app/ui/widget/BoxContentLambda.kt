/*
 * Holds rating-bar arguments and replays them into RatingBars.RatingBar when invoked with a
 * Composer as the first argument; the second argument is ignored and Unit is returned.
 */
package app.ui.widget

import app.functions.SuspendFunction2
import app.functions.ValueCallback
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.ui.modifier.Modifier2
import app.ui.painter.Painter

class BoxContentLambda(
    val size: Float,
    val painter: Modifier2,
    val spacing: Float,
    val radius: Float,
    val activeColor: Painter,
    val inactiveColor: Painter,
    val onChange: ValueCallback,
    val onClick: ValueCallback,
    changed: Int
) :
    SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A non-Composer p1 throws on the cast, and the flag value passed here is a fixed constant
        // that does not depend on the stored fields.
        RatingBars.RatingBar(
            size, painter, spacing, radius, activeColor, inactiveColor, onChange,
            onClick, p1 as Composer,
            ComposeHelpers.updateChangedFlags(1207987249)
        )
        return Unit
    }
}
