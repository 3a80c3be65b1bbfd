/*
 * Converts the movement accumulated since drag start into a new range start, then reports the
 * start and the start plus the range length. The refs are shared with the other gesture callbacks
 * and are reset by them. Events are ignored unless the start callback marked the drag active.
 */
package app.trim

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import app.common.RangeUtils
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.LongRef

// Moves a fixed-width range by the drag distance, keeping it inside [0, totalDurationMs].
internal class BoundedDragHandler(
    private val isDraggingStart: BooleanRef,
    private val accumulatedDx: FloatRef,
    private val widthPx: Float,
    private val totalDurationMs: Long,
    private val dragStartOffset: LongRef,
    private val rangeWidthMs: LongRef,
    private val onPositionChanged: State<(Long, Long) -> Unit>
) : (change: PointerInputChange, dragAmount: Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        if (this.isDraggingStart.element) {
            this.accumulatedDx.element += dragAmount
            // The dx is summed before converting, so truncation by `toLong` happens once rather
            // than per event. Example: widthPx 500, total 10000, accumulated 50 gives 50 / 500 *
            // 10000 = 1000 ms. The `maxOf` guards prevent division by a zero width.
            val deltaMs = (this.accumulatedDx.element / maxOf(this.widthPx, 1f) * maxOf(this.totalDurationMs, 1L)).toLong()
            val raw = this.dragStartOffset.element + deltaMs
            // Total 10000 with a range of 3000 gives maxStart 7000; a range longer than the total
            // gives 0, pinning the start.
            val maxStart = maxOf(this.totalDurationMs - this.rangeWidthMs.element, 0L)
            // A raw start of -500 becomes 0 and 8000 becomes 7000, so the range never leaves the
            // track.
            val clamped = RangeUtils.coerceInLong(raw, 0L, maxStart)
            val setter = onPositionChanged.value
            setter(clamped, clamped + this.rangeWidthMs.element)
        }
    }
}
