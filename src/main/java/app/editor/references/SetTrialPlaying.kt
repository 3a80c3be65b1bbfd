/*
 * Reduces to a copy of the state with isTrialPlaying set to the action's flag and no async
 * command.
 */
package app.editor.references

data class SetTrialPlaying(val isPlaying: Boolean) : EditAction() {
    override fun reduce(previousState: QuaveRioGeneratorState): ReducerResult {
        return ReducerResult(
            newState = previousState.copy(isTrialPlaying = isPlaying),
            asyncCommand = null
        )
    }
}
