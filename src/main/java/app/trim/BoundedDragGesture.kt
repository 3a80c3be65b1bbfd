/*
 * Installs a horizontal drag gesture that slides a fixed-length time range along a track. Four
 * callbacks are handed to `detectHorizontalDragGestures` in its start, end, cancel and drag slots.
 * They share four mutable refs created per pointer-input session: a dragging flag, the range start
 * at drag begin, the range length, and the summed horizontal movement. The start callback fills
 * these refs before any drag events arrive. The drag handler then reads them to compute and report
 * the new start and end times.
 */
package app.trim

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.mivovia.navigation.NavHostContent
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.LongRef

internal class BoundedDragGesture(
    private val onDragStart: State<() -> Unit>,
    private val `$onDragStart`: State<(Long) -> Unit>,
    private val `$onDragComplete`: State<() -> Unit>,
    private val `$onDraggingChanged`: State<(Boolean) -> Unit>,
    private val `$widthPx`: Float,
    private val `$totalDurationMs`: Long,
    private val `$onPositionChanged`: State<(Long, Long) -> Unit>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // These refs live in this invocation, so every callback below sees the same values for a
        // single gesture.
        val isDraggingStart = BooleanRef()
        val dragStartOffset = LongRef()
        val rangeWidthMs = LongRef()
        val accumulatedDx = FloatRef()
        detectHorizontalDragGestures(
            NavHostContent(isDraggingStart, onDragStart, dragStartOffset, `$onDragStart`, rangeWidthMs, `$onDragComplete`, accumulatedDx, `$onDraggingChanged`, 1),
            ResetDragFlagAction(isDraggingStart, `$onDraggingChanged`, 2),
            ResetDragFlagAction(isDraggingStart, `$onDraggingChanged`, 3),
            BoundedDragHandler(isDraggingStart, accumulatedDx, `$widthPx`, `$totalDurationMs`, dragStartOffset, rangeWidthMs, `$onPositionChanged`)
        )
    }
}
