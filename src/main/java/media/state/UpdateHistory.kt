/*
 * Action that replaces the tab's history and drops items that are still processing.
 */
package media.state

import ai.generation.AIHistoryState

internal data class UpdateHistory(val history: AIHistoryState) : StateAction() {
    override fun reduce(previousState: AIMediaTabState): Pair<AIMediaTabState, Nothing?> {
        // Items with isProcessing true are removed, selectedItems is kept, and no side result is
        // returned.
        val updatedHistoryItems = history.historyItems
            .filter { item -> !item.isProcessing }

        val updatedHistoryState = history.copy(
            historyItems = updatedHistoryItems
        )

        val updatedState = previousState.copy(history = updatedHistoryState)

        return Pair(updatedState, null)
    }
}
