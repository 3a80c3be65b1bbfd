/*
 * Focus-change callback that does work only when focus is gained. It then launches an
 * ItemRevealCoroutine in the given scope, and that coroutine brings the requester's target into
 * view. Losing focus does nothing.
 */
package welratro.voice

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocusLaunchListener(
    private val scope: CoroutineScope,
    private val requester: BringIntoViewRequester,
    private val index: Int,
    private val mode: Int
) : (FocusState) -> Unit {
    /**
     * Runs on every focus event, so each separate focus gain starts its own coroutine.
     */
    override fun invoke(focusState: FocusState) {
        // Every branch does the same thing apart from the mode it passes on. Modes 0 and 1 pass
        // themselves, and any other value, such as 5 or -1, is passed on as 2.
        when (mode) {
            0 -> {
                if (focusState.isFocused) {
                    scope.launch(block = ItemRevealCoroutine(requester, index, 0))
                }
            }

            1 -> {
                if (focusState.isFocused) {
                    scope.launch(block = ItemRevealCoroutine(requester, index, 1))
                }
            }

            else -> {
                if (focusState.isFocused) {
                    scope.launch(block = ItemRevealCoroutine(requester, index, 2))
                }
            }
        }
    }
}
