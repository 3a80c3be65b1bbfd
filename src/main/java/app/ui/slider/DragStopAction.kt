/*
 * Drag-end callback: reports false through onChange only when a drag was active, then clears the
 * flag, so a second call reports nothing. Every branch value takes this same path.
 */
package app.ui.slider

import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

class DragStopAction(
    val dragging: Ref.BooleanRef,
    val onChange: MutableState<(Boolean) -> Unit>,
    val branch: Int
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            else -> {
                if (dragging.element) {
                    onChange.value.invoke(false)
                }
                dragging.element = false
            }
        }
    }
}
