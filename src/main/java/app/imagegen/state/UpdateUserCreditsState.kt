/*
 * Replaces the user's credit result with the given value; a null value is stored as is rather than
 * keeping the old result.
 */
package app.imagegen.state

import app.credits.model.CreditsResult
import app.imagegen.state.TextToImageGeneratorState

data class UpdateUserCreditsState(val userCreditState: CreditsResult?) : ReducerAction() {

    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        val newState = previousState.copy(
            userCreditState = userCreditState
        )
        return newState to null
    }
}
