/*
 * Used for both drag end and drag cancel, so a gesture that never started does not report a
 * spurious "not dragging".
 */
package app.trim

import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref.BooleanRef

// Ends a drag: reports "not dragging" if a drag was active, then clears the flag.
internal class ResetDragFlagAction(
    private val isDraggingStart: BooleanRef,
    private val onDraggingChanged: State<(Boolean) -> Unit>,
    private val `$callbackType`: Int
) : () -> Unit {
    override fun invoke() {
        // Both branches behave the same: the tag does not change what happens.
        if (`$callbackType` == 0 || `$callbackType` == 1 || `$callbackType` == 2) {
            if (this.isDraggingStart.element) {
                val resetFn = onDraggingChanged.value
                resetFn(false)
            }
            // The flag is cleared even when it was already false, leaving the shared state
            // consistent for the next gesture.
            this.isDraggingStart.element = false
        } else {
            if (this.isDraggingStart.element) {
                onDraggingChanged.value(false)
            }
            this.isDraggingStart.element = false
        }
    }
}
