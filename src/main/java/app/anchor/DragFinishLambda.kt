package app.anchor

import androidx.compose.foundation.gestures.AnchoredDragFinishedSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Finishes an anchored drag.
 *  - Invokes `action` with `receiver`.
 *  - Then cancels `signalSink` with an anchored-drag-finished signal: the foundation variant
 *    when mode == 0, the material3 internal variant otherwise.
 */
internal suspend fun dragFinish(
    action: suspend (Any?) -> Any?,
    receiver: Any?,
    signalSink: CoroutineScope,
    mode: Int,
) {
    // The action completes before the scope is cancelled.
    action(receiver)
    // Zero selects the foundation signal; any other mode selects the material3 internal one.
    if (mode == 0) {
        signalSink.cancel(AnchoredDragFinishedSignal())   // foundation variant
    } else {
        signalSink.cancel(androidx.compose.material3.internal.AnchoredDragFinishedSignal())   // internal variant
    }
}
