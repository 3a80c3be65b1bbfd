/*
 * Measures a text field's child under either the incoming constraints or a copy rebuilt by
 * Constraints.b. The choice depends on comparing measurable.B, taken at Constraints.h, against
 * Constraints.i. It reports a width capped at Constraints.i and the placeable's r as height.
 * Placement is left to a ScopedLambda built from this modifier, the clip, the placeable and that
 * width.
 */
package app.editor5

import ai0.ActionCallback
import app.compose2.ScopedLambda
import app.ui.density.Constraints
import app.ui3.Clip
import app.ui3.LayoutModifier
import app.ui3.Measurable
import app.ui3.MeasureResult
import kotlin.math.min
import mh0.s_2
import textfield.TransformedText

data class HorizontalScrollLayoutModifier(
    val scrollerPosition: app.editor5.MusicListAdapter,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: ActionCallback
) : LayoutModifier {
    override fun measure(
        clip: Clip,
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        // Let the child grow horizontally unless its intrinsic width already fits
        val childConstraints = if (measurable.B(Constraints.h(constraints)) >= Constraints.i(constraints)) {
            Constraints.b(constraints, 0, Integer.MAX_VALUE, 0, 0, 13)
        } else {
            constraints
        }
        val placeable = measurable.D(childConstraints)
        // The min keeps the reported width from exceeding Constraints.i even when the child
        // measured wider. For example, a placeable g of 500 with an i of 300 reports 300.
        val width = min(placeable.g, Constraints.i(constraints))
        return clip.i(
            width,
            placeable.r,
            s_2.g,
            ScopedLambda(this, clip, placeable, width, 4)
        )
    }
}
