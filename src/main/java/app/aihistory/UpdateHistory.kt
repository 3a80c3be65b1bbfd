package app.aihistory

import app.ai.AIHistoryState
import app.mvi.Pair2

/**
 * A null history replaces the current one rather than being ignored.
 */
data class UpdateHistory(val history: AIHistoryState?) : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair2<AIHistoryPageState, Effect?> {
        val newState = previousState.copy(
            history = history
        )
        return Pair2(newState, null)
    }
}
