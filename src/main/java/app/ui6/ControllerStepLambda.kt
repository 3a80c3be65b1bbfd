/*
 * Calls one StepController action each time it is invoked as a suspending lambda, and ignores the
 * scope it receives.
 */
package app.ui6

import kotlinx.coroutines.CoroutineScope

// The variant selects which controller step this lambda runs.
internal class ControllerStepLambda(
    private val controller: StepController,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Several variants share an action: 1 and 3 complete, 2 and 5 advance, 4 and 6 reset, and
        // 0 or any unlisted value starts.
        when (variant) {
            0 -> controller.start()
            1 -> controller.complete()
            2 -> controller.advance()
            3 -> controller.complete()
            4 -> controller.reset()
            5 -> controller.advance()
            6 -> controller.reset()
            else -> controller.start()
        }
    }
}
