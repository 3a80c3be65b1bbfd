package actions

import kotlin.Pair

internal data class UpdateFastTrackEnabled(val isFastTrackEnabled: Boolean) : ReducerAction() {
    override fun reduce(previousState: GeneratorState): Pair<GeneratorState, UiEffect?> {
        // Records only the user's choice. ReCreateHistoryItem sets supportsFastTrack from the
        // model.
        val newState = previousState.copy(
            viewState = previousState.viewState.copy(
                fastTrackSelected = isFastTrackEnabled
            )
        )
        return Pair(newState, null)
    }
}
