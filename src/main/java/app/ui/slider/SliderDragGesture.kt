/*
 * Pointer input handler for dragging a fixed-size range window. Each run allocates refs for the
 * dragging flag, window start, window size and accumulated pixels. When a drag begins, branch 0 of
 * SliderNavHostBuilder fills them. DragUpdateHandler then moves the window and reports start and
 * end through valueState, and the two DragStopAction callbacks report the end of the drag.
 */
package app.ui.slider

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.compose.ui.e1_2
import kotlin.jvm.internal.Ref
import app.coroutine2.u0_2

class SliderDragGesture(
    val enabledState: u0_2<() -> Boolean>,
    val positionState: u0_2<() -> Long>,
    val dragState: u0_2<() -> Long>,
    val onValueChange: u0_2<(Boolean) -> Unit>,
    val width: Float,
    val maxValue: Long,
    val valueState: u0_2<(Long, Long) -> Unit>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val dragging = Ref.BooleanRef()
        val startOffset = Ref.LongRef()
        val thumbSize = Ref.LongRef()
        val accumulated = Ref.FloatRef()
        // onValueChange is the Boolean drag-active callback here; dragState supplies the window
        // size and valueState receives the new bounds.
        val onDragStateChange = onValueChange
        e1_2.f(
            this,
            SliderNavHostBuilder(dragging, enabledState, startOffset, positionState, thumbSize, dragState, accumulated, onDragStateChange),
            DragStopAction(dragging, onDragStateChange, 2),
            DragStopAction(dragging, onDragStateChange, 3),
            DragUpdateHandler(dragging, accumulated, width, maxValue, startOffset, thumbSize, valueState)
        )
    }
}
