package app.aihistory

import app.mvi.Pair2

/**
 * Defaults to true, so ChangeLoadingState() turns loading on.
 */
data class ChangeLoadingState(val showLoading: Boolean = true) : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair2<AIHistoryPageState, Effect?> {
        val newState = previousState.copy(
            showLoading = showLoading
        )
        return Pair2(newState, null)
    }
}
