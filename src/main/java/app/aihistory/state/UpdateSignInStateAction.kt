/*
 * Sets only the signed-in flag, keeping every other field of the previous state.
 */
package app.aihistory.state

data class UpdateSignInStateAction(
    val isSignedIn: Boolean,
) : StateAction<AIHistoryPageState>() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, Nothing?> {
        val newState =
            previousState.copy(
                isSignedIn = isSignedIn,
            )
        // No extra result comes with the state; the second element is always null.
        return Pair(newState, null)
    }

    override fun toString(): String = "UpdateSignInState(isSignedIn=$isSignedIn)"
}
