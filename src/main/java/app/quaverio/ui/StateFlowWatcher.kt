package app.quaverio.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Clears focus once a completed tap is seen in the initial pass, before children handle it
fun StateFlowWatcher(
    onComplete: FocusManager,
): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown(pass = PointerEventPass.Initial)
    if (waitForUpOrCancellation(pass = PointerEventPass.Initial) != null) {
        // waitForUpOrCancellation returns null when the gesture is cancelled, and then focus is
        // kept.
        onComplete.clearFocus()
    }
}
