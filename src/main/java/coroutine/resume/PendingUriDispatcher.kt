/*
 * Serves as one callback for two jobs, each reading and writing the two shared MutableState
 * holders, whose contents differ by mode. Mode 0 expects a FocusState and keeps stateValue as a
 * Boolean focus flag. Other modes expect a Boolean result, with stateValue holding the pending Uri
 * and targetState holding the Uri handler.
 */
package coroutine.resume

import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

// Mode 0 tracks focus changes; any other mode hands the pending Uri to the stored callback.
class PendingUriDispatcher(
    private val stateValue: MutableState<Any?>,
    private val targetState: MutableState<Any?>,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val event = p1 as FocusState
            // Writes only on a real change, so repeated events with the same focus do nothing;
            // gaining focus also resets targetState to false.
            if (stateValue.value as Boolean != event.isFocused) {
                stateValue.value = event.isFocused
                if (stateValue.value as Boolean) targetState.value = false
            }
            Unit
        }
        else -> {
            // A non-Boolean argument here throws ClassCastException.
            val success = p1 as Boolean
            val pending = stateValue.value as Uri?
            stateValue.value = null
            // The pending Uri has already been cleared, so it is consumed once, and a failed
            // result simply drops it.
            if (success && pending != null) {
                (targetState.value as (Uri) -> Any?).invoke(pending)
            }
            Unit
        }
    }
}
