/*
 * Pointer input handler for dragging a single value. Each run allocates fresh dragging,
 * start-value and accumulator refs. It hands them to e1_2.f together with GenAiScreenContent, two
 * DragStopAction instances and a DragDeltaHandler, so those callbacks read and write the same refs
 * within one gesture scope. The two stop actions behave identically despite their different branch
 * values.
 */
package app.ui.slider

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.navigation.genai.GenAiScreenContent
import app.compose.ui.e1_2
import kotlin.jvm.internal.Ref
import app.coroutine2.u0_2

class DraggableSliderGesture(
    val enabledState: u0_2<() -> Boolean>,
    val positionState: u0_2<() -> Long>,
    val dragState: u0_2<(Boolean) -> Unit>,
    val onValueChange: u0_2<(Long) -> Unit>,
    val width: Float,
    val maxValue: Long
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Refs are created per invocation, so nothing from an earlier pointer scope carries over.
        val dragging = Ref.BooleanRef()
        val startValue = Ref.LongRef()
        val accumulated = Ref.FloatRef()
        e1_2.f(
            this,
            GenAiScreenContent(dragging, enabledState, startValue, positionState, accumulated, dragState, 1),
            DragStopAction(dragging, dragState, 0),
            DragStopAction(dragging, dragState, 1),
            DragDeltaHandler(dragging, accumulated, onValueChange, startValue, width, maxValue)
        )
    }
}
