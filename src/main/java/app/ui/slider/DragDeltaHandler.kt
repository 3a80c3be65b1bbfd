/*
 * Drag callback that, while a drag is active, consumes each pointer change, adds its delta to the
 * running total and reports range.element plus that total scaled from pixels to the value range.
 */
package app.ui.slider

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

class DragDeltaHandler(
    val dragging: Ref.BooleanRef,
    val accumulated: Ref.FloatRef,
    val onValueChange: MutableState<(Long) -> Unit>,
    val range: Ref.LongRef,
    val totalWidth: Float,
    val maxValue: Long
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, delta: Float) {
        change.consume()
        if (dragging.element) {
            accumulated.element += delta
            // E.g. totalWidth 200, maxValue 1000, 50 px dragged from 100: 100 + 50/200*1000 = 350;
            // the coercions keep a zero width or max from dividing by or scaling to zero.
            onValueChange.value.invoke(
                range.element + (accumulated.element / totalWidth.coerceAtLeast(1f) * maxValue.coerceAtLeast(1L)).toLong()
            )
        }
    }
}
