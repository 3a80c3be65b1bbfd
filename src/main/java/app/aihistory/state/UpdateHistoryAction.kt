/*
 * Action that replaces the page's history with the given AIHistoryState, which may be null, keeps
 * the rest of the state unchanged and emits no event.
 */
package app.aihistory.state

import ai.generation.AIHistoryState

// ---- History update ------------------------------------------------------------

data class UpdateHistoryAction(val history: AIHistoryState?) : AIHistoryPageAction() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, AIHistoryPageEvent?> =
        Pair(previousState.copy(history = history), null)
    override fun toString() = "UpdateHistory(history=$history)"
}
