/*
 * Moves a seekable transition to a target state and fraction inside a coroutine, then waits for
 * composition before applying the current state. When start and end differ, the controller's
 * target, play time and fraction are reset. When they are equal, the running animation is dropped,
 * and nothing more happens if the state is already at the start value.
 */
package app.core2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tasks.LaunchLambda

// Moves the seek state to a new target and fraction, then waits for the transition to catch up
class TransitionCollector(
    val startValue: Any?,
    val endValue: Any?,
    val state: TransitionSeekState,
    val controller: TransitionController,
    val fraction: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (startValue != endValue) {
            // When start and end match, the current animation is cleared, and the state returns
            // early only if it already equals startValue.
            TransitionSeekState.moveToInitialState(state)
        } else {
            state.currentAnimation = null
            if (state.currentState.value == startValue) {
                return
            }
        }

        if (startValue != endValue) {
            controller.updateTarget(startValue)
            controller.setPlayTimeNanos(0L)
            state.targetState.value = startValue
            controller.setFraction(fraction)
        }

        state.seekTo(fraction)

        // Leftover initial animations are finished in a launched coroutine, and otherwise the
        // frame clock is reset to Long.MIN_VALUE.
        if (state.initialAnimations.isNotEmpty()) {
            scope.launch(block = LaunchLambda(state, null, 12))
        } else {
            state.lastFrameTimeNanos = Long.MIN_VALUE
        }

        TransitionSeekState.awaitCompositionUpdate(state)
        state.applyCurrentState()
    }
}
