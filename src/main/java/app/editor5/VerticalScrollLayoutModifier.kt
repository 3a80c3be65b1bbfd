package app.editor5

import app.coroutine.s2_2
import app.compose.lambdas.ActionCallback
import app.ui.density.Constraints
import app.ui3.Clip
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import kotlin.math.min
import kotlin.collections.Map
import androidx.compose.ui.text.input.TransformedText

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
        // Height is capped by the incoming constraint while the child keeps its own measured
        // height. Width comes from the child unchanged.
        val height = min(placeable.r, Constraints.h(constraints))
        return clip.i(
            placeable.g,
            height,
            emptyMap<Nothing, Nothing>(),
            s2_2(this, placeable, height, 5)
        )
    }
}
