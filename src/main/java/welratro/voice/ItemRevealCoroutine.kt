/*
 * Suspend block that waits until the index is non-negative and then scrolls the requester's target
 * into view. The index is a fixed constructor value, so the flow only ever emits that one number.
 * With a negative index, the block suspends until its scope is cancelled and never scrolls.
 */
package welratro.voice

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class ItemRevealCoroutine(
    private val requester: BringIntoViewRequester,
    private val index: Int,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // All three modes run identical steps, so the mode has no effect on behavior here.
        when (mode) {
            0 -> {
                // Waits for the first matching snapshot value before scrolling
                snapshotFlow { index }.filter { it >= 0 }.first()
                // Passing null asks for the whole bounds of the requester's target to be brought
                // into view.
                requester.bringIntoView(null)
            }

            1 -> {
                snapshotFlow { index }.filter { it >= 0 }.first()
                requester.bringIntoView(null)
            }

            else -> {
                snapshotFlow { index }.filter { it >= 0 }.first()
                requester.bringIntoView(null)
            }
        }
    }
}
