/*
 * Overwrites the credits result, including a null value, and returns the state with null in place
 * of an ItemSelector.
 */
package app.textimage.state

import app.credits.CreditsResult
import app.reducer.ReducerResult

data class UpdateUserCreditsState(
    val userCreditState: CreditsResult?
) : StateReducer() {
    override fun reduce(previousState: TextToImageGeneratorState): ReducerResult {
        val updatedState = previousState.copy(
           userCreditState = userCreditState
        )

        return ReducerResult(updatedState, null)
    }
}
