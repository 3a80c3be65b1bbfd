/*
 * Reducer step that copies the screen state with only isSignedIn replaced, returning null as its
 * side effect.
 */
package app.ai.state

data class UpdateSignInState(val isSignedIn: Boolean) : AppSession() {
    override fun reduce(previousState: MyAIMediaScreenState): Pair<MyAIMediaScreenState, Nothing?> {
        return Pair(previousState.copy(isSignedIn = isSignedIn), null)
    }
}
