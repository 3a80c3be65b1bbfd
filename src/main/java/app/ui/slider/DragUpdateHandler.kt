/*
 * Moves a fixed-size window during a drag. Deltas accumulate and are scaled from pixels to the
 * value range. They then shift the window start captured at drag start, clamped so start and end
 * stay within 0..maxValue.
 */
package app.ui.slider

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

class DragUpdateHandler(
    val dragging: Ref.BooleanRef,
    val accumulated: Ref.FloatRef,
    val width: Float,
    val maxValue: Long,
    val startOffset: Ref.LongRef,
    val thumbSize: Ref.LongRef,
    val onValueChange: MutableState<(Long, Long) -> Unit>
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, delta: Float) {
        change.consume()
        if (dragging.element) {
            accumulated.element += delta
            val offset = (accumulated.element / width.coerceAtLeast(1f) * maxValue.coerceAtLeast(1L)).toLong()
            // E.g. maxValue 100, thumbSize 30, start 60, offset 20: 80 clamps to 70, giving
            // 70..100; if thumbSize exceeds maxValue the start is pinned to 0.
            val newStart = (startOffset.element + offset).coerceIn(0L, (maxValue - thumbSize.element).coerceAtLeast(0L))
            val newEnd = newStart + thumbSize.element
            onValueChange.value.invoke(newStart, newEnd)
        }
    }
}
