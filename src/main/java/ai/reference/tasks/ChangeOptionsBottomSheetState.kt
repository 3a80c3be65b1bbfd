/*
 * Reducer that changes only the visibility of the options bottom sheet in the preview state, keeps
 * every other field and returns no follow-up action.
 */
package ai.reference.tasks

data class ChangeOptionsBottomSheetState(val isVisible: Boolean) : StateReducer() {

    override fun reduce(previousState: PreviewVideoScreenState): Pair<PreviewVideoScreenState, PreviewVideoAction?> {

        return Pair(
            previousState.copy(
                optionsBottomSheetState = previousState.optionsBottomSheetState.copy(
                    isVisible = isVisible
                )
            ), null
        )

    }
}
