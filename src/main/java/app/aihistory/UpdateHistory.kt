/*
 * Reducer that replaces the whole history with the given value, null included, and emits no
 * effect.
 */
package app.aihistory

import app.ai.AIHistoryState
import kotlin.Pair

data class UpdateHistory(val history: AIHistoryState?) : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, Effect?> {
        val newState = previousState.copy(
            history = history
        )
        return Pair(newState, null)
    }
}
