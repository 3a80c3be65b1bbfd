package app.dispatch

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import app.gesture.awaitSample
import app.gesture.sampleOrNull
import app.lifecycle.DisposableHandle
import app.magnifier.TextFieldState
import app.selection.SelectionMode
import app.selection.SelectionRegistry
import app.selection.SelectionUtils
import com.google.android.gms.internal.measurement.EventChecks

/**
 * Suspending bodies for several pointer and view sequence handlers; [state] selects the body.
 */
class SuspendLambdaTask2(
    /** Value captured by the selected body. */
    private val receiver: Any?,
    /** Which body to run. */
    private val state: Int,
) {

    /**
     * Runs the selected body with [anchor] as its scope.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(anchor: Any?): Any? = when (state) {
        0 -> {
            val tracked = receiver as TrackedState
            val registry = anchor as SelectionRegistry
            val down = registry.awaitSample(nonBlank = false)
            // The first down sample seeds id and position so the loop has a pointer to match
            // against.
            tracked.pointerId = down.id
            tracked.position = down.position
            // Follow the tracked pointer, or else any other pressed one, until all are released.
            while (true) {
                val pressed = registry.samples(SelectionMode.Main).items.filter { it.pressed }
                // Prefer the pointer already tracked so its position stays continuous; only when
                // it is lifted does tracking hop to another pressed pointer.
                val current = pressed.firstOrNull { SelectionUtils.unsafeCall(it.id, tracked.pointerId) }
                    ?: pressed.firstOrNull()
                if (current != null) {
                    tracked.pointerId = current.id
                    tracked.position = current.position
                }
                if (pressed.isEmpty()) {
                    // -1 marks that no pointer is tracked once every pointer is released.
                    tracked.pointerId = -1L
                    break
                }
            }
            Unit
        }

        1 -> {
            val registry = anchor as SelectionRegistry
            while (true) {
                // The loop has no break, so it ends only when the coroutine is cancelled, updating
                // activeState on every sample.
                val event = registry.samples(SelectionMode.Initial)
                (receiver as TextFieldState).activeState.value = !EventChecks.isEmpty(event)
            }
        }

        2 -> {
            val registry = anchor as SelectionRegistry
            registry.awaitSample(mode = SelectionMode.Initial)
            val up = registry.sampleOrNull(SelectionMode.Initial)
            // The handle is disposed only when a second sample follows; a null handle is skipped
            // by the safe call.
            if (up != null) {
                (receiver as DisposableHandle?)?.dispose()
            }
            Unit
        }

        3 -> {
            (anchor as SelectionRegistry).awaitSample(nonBlank = true)
            (receiver as () -> Unit).invoke()
            Unit
        }

        4 -> {
            // Yields the view itself followed by all of its descendants.
            val view = receiver as View
            val sequence = anchor as SequenceScope<View>
            sequence.yield(view)
            // A plain View has no children, so the sequence then holds the view alone.
            if (view is ViewGroup) {
                sequence.yieldAll(view.descendants)
            }
            Unit
        }

        else -> (anchor as SelectionRegistry).sampleOrNull(receiver as SelectionMode)
    }
}
