package app.aihistory

import app.mvi.Pair2

/**
 * Only the flag changes; history and selection stay as they are.
 */
data class UpdateSignInState(val isSignedIn: Boolean) : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair2<AIHistoryPageState, Effect?> {
        val newState = previousState.copy(
            isSignedIn = isSignedIn
        )
        return Pair2(newState, null)
    }
}
