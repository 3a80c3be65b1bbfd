/*
 * Emits one press-related interaction on the node's current interaction source, picking the event
 * type by stateIndex.
 */
package app.dispatch

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

internal class QuaveRioEventLambda(
    private val node: InteractionNode,
    private val press: PressInteraction.Press,
    private val stateIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits nothing when the node has no source.
        val interactionSource = node.interactionSource ?: return
        // Indexes 0 and 1 cancel, 2 re-emits, others release the press.
        when (stateIndex) {
            0,
            1,
            -> interactionSource.emit(PressInteraction.Cancel(press))

            2 -> interactionSource.emit(press)
            else -> interactionSource.emit(PressInteraction.Release(press))
        }
    }
}
