/*
 * Converts the summed horizontal drag into a time position relative to where the drag began and
 * reports it through the current callback. Nothing is clamped here, so the reported value can be
 * negative or exceed the total duration. It acts only while the shared dragging flag is set.
 */
package app.trim

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.LongRef

// Maps the horizontal drag distance to a time offset from the position at drag start.
internal class DragAccumulator(
    private val isDraggingStart: BooleanRef,
    private val accumulatedDx: FloatRef,
    private val onPositionChanged: State<(Long) -> Unit>,
    private val dragStartOffset: LongRef,
    private val widthPx: Float,
    private val totalDurationMs: Long
) : (change: PointerInputChange, dragAmount: Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        if (this.isDraggingStart.element) {
            this.accumulatedDx.element += dragAmount
            // Example: widthPx 400, total 8000, accumulated -20 gives -400 ms. Summing dx first
            // keeps truncation from compounding across events.
            val deltaMs = (this.accumulatedDx.element / maxOf(this.widthPx, 1f) * maxOf(this.totalDurationMs, 1L)).toLong()
            val callback = onPositionChanged.value
            callback(this.dragStartOffset.element + deltaMs)
        }
    }
}
