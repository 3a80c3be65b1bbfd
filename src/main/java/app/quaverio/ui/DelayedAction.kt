/*
 * Returns a coroutine block that calls sleeper.t with delayMillis, then clears focus on
 * onFinished.
 */
package app.quaverio.ui

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import o0.y_2

fun DelayedAction(
    sleeper: y_2,
    delayMillis: Int,
    onFinished: FocusManager,
): suspend CoroutineScope.() -> Unit = {
    sleeper.t(delayMillis)
    onFinished.clearFocus()
}
