/*
 * Replaces the stored credits result with the given value, including null, leaving all other state
 * as it was and emitting no side effect.
 */
package app.editor.references

import app.credits.CreditsResult
import app.reducer.ReducerResult

data class UpdateUserCreditsState(val userCreditState: CreditsResult?) : EditAction() {
    override fun reduce(previousState: EditState): ReducerResult {

        val newState = previousState.copy(
            userCreditsState = userCreditState
        )

        return ReducerResult(newState, null)
    }
}
