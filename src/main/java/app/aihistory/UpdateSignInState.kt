/*
 * Reducer that records the sign-in flag alone and emits no effect.
 */
package app.aihistory

import kotlin.Pair

data class UpdateSignInState(val isSignedIn: Boolean) : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, Effect?> {
        val newState = previousState.copy(
            isSignedIn = isSignedIn
        )
        return Pair(newState, null)
    }
}
