/*
 * Reducer step that records in the nested view state whether the user selected fast track, and
 * emits no UI effect.
 */
package actions

import store.Pair2

internal data class UpdateFastTrackEnabled(val isFastTrackEnabled: Boolean) : ReducerAction() {
    override fun reduce(previousState: GeneratorState): Pair2<GeneratorState, UiEffect?> {
        val newState = previousState.copy(
            viewState = previousState.viewState.copy(
                fastTrackSelected = isFastTrackEnabled
            )
        )
        return Pair2(newState, null)
    }
}
