/*
 * Handles a press on a toggle. It launches a ToggleLambda with the packed press position, suspends
 * until the press is released or cancelled, and then launches a ReleaseToggleLambda with that
 * outcome. Both coroutines share the same checked state and interaction sink.
 */
package app.editor5

import geometry.PointOffset
import gestures.PressScope
import interaction.InteractionSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.MutableValue
import toggles.ReleaseToggleLambda
import toggles.ToggleLambda

/**
 * Press handler: starts [ToggleLambda] for the press position, waits until the press ends
 * and then starts [ReleaseToggleLambda] with the outcome.
 */
class ToggleSuspendLambda(
    val coroutineScope: CoroutineScope,
    val checked: MutableValue<*>,
    val onCheckedChange: InteractionSink,
) : suspend (PressScope, PointOffset) -> Unit {

    override suspend fun invoke(flow: PressScope, offset: PointOffset) {
        val databaseToggle = offset.packedValue
        coroutineScope.launch(
            block = ToggleLambda(
                checked,
                databaseToggle,
                onCheckedChange,
                null,
                14,
            )
        )
        // This suspends only this handler: the first coroutine has already been launched and may
        // still be running when the release is handled.
        val released = flow.awaitRelease()
        coroutineScope.launch(
            block = ReleaseToggleLambda(
                checked,
                released,
                onCheckedChange,
                null,
            )
        )
    }
}
