/*
 * Measures the child under constraints rebuilt by Constraints.b. It reports the placeable's g as
 * width and a height capped at Constraints.h of the incoming constraints. This modifier, the
 * placeable and that height go to s2_2 for placement.
 */
package app.editor5

import app.coroutine.s2_2
import ai0.ActionCallback
import app.ui.density.Constraints
import app.ui3.Clip
import app.ui3.LayoutModifier
import app.ui3.Measurable
import app.ui3.MeasureResult
import kotlin.math.min
import mh0.s_2
import textfield.TransformedText

data class VerticalScrollLayoutModifier(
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
        val placeable = measurable.D(Constraints.b(constraints, 0, 0, 0, Integer.MAX_VALUE, 7))
        // For example, a placeable r of 800 with an h of 600 reports a height of 600.
        val height = min(placeable.r, Constraints.h(constraints))
        return clip.i(
            placeable.g,
            height,
            s_2.g,
            s2_2(this, placeable, height, 5)
        )
    }
}
