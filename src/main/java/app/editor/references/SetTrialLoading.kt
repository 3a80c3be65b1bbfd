/*
 * Reduces to a copy of the state with isTrialLoading set to the action's flag and no async
 * command.
 */
package app.editor.references

data class SetTrialLoading(val isLoading: Boolean) : EditAction() {
    override fun reduce(previousState: QuaveRioGeneratorState): ReducerResult {
        return ReducerResult(
            newState = previousState.copy(isTrialLoading = isLoading),
            asyncCommand = null
        )
    }
}
