/*
 * Reducer that sets only showLoading, true by default, keeps every other field and emits no
 * effect.
 */
package app.aihistory

import kotlin.Pair

data class ChangeLoadingState(val showLoading: Boolean = true) : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, Effect?> {
        val newState = previousState.copy(
            showLoading = showLoading
        )
        return Pair(newState, null)
    }
}
