/*
 * Installs a horizontal drag gesture that moves a single time offset. It mirrors the bounded range
 * gesture but shares only three refs: the dragging flag, the offset at drag start and the summed
 * movement. The start callback prepares these refs. Both end and cancel clear the flag through
 * `ResetDragFlagAction`. `DragAccumulator` turns each movement into an unclamped offset reported
 * through `$onOffsetChanged`.
 */
package app.trim

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.adapters.UiLambda
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.LongRef

internal class OffsetDragGesture(
    private val onPositionChanged: State<() -> Unit>,
    private val onTrimmedRangeChanged: State<(Long) -> Unit>,
    private val `$onDraggingChanged`: State<(Boolean) -> Unit>,
    private val `$onOffsetChanged`: State<(Long) -> Unit>,
    private val `$widthPx`: Float,
    private val `$totalDurationMs`: Long
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The refs are recreated on each pointer-input session, so no drag state carries over
        // between sessions.
        val isDragging = BooleanRef()
        val dragStartOffset = LongRef()
        val accumulatedDx = FloatRef()
        detectHorizontalDragGestures(
            UiLambda(isDragging, onPositionChanged, dragStartOffset, onTrimmedRangeChanged, accumulatedDx, `$onDraggingChanged`),
            ResetDragFlagAction(isDragging, `$onDraggingChanged`, 0),
            ResetDragFlagAction(isDragging, `$onDraggingChanged`, 1),
            DragAccumulator(isDragging, accumulatedDx, `$onOffsetChanged`, dragStartOffset, `$widthPx`, `$totalDurationMs`)
        )
    }
}
