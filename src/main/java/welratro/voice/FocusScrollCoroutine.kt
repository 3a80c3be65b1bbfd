/*
 * Suspend block that asks the requester to scroll its target into view when focus is held now or
 * was held before.
 */
package welratro.voice

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

class FocusScrollCoroutine(
    private val isFocused: Boolean,
    private val wasFocused: Boolean,
    private val requester: BringIntoViewRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens only when both flags are false.
        if (isFocused || wasFocused) {
            requester.bringIntoView(null)
        }
    }
}
