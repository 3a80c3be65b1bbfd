package app.zenrevel

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/** Accumulates the horizontal drag and reports the position as a percentage rounded to two decimals. */
class DragProgressHandler(
    private val dragX: Ref.FloatRef,
    private val start: Ref.DoubleRef,
    private val max: Double,
    private val total: Double,
    private val onChange: (Double) -> Unit
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(a: PointerInputChange, b: Offset) {
        // Consumed so enclosing handlers do not also act on this drag.
        a.consume()
        dragX.element = dragX.element + b.x
        // dragX sums every delta since the drag began and is applied to the start value.
        val pos = (start.element + dragX.element).coerceIn(0.0, max)
        // Reports a fraction of total rounded to two decimals. For example 33.3 of 50 gives 0.67.
        onChange((pos / total * 100).roundToInt() / 100.0)
    }
}
