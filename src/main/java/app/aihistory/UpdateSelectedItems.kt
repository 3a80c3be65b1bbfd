/*
 * Reducer that replaces the selection wholesale and emits no effect.
 */
package app.aihistory

import app.ai.HistoryItem
import kotlin.Pair

data class UpdateSelectedItems(val selectedItems: List<HistoryItem>) : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, Effect?> {
        // This can only keep selection mode on, never start it; an empty list turns it off, so
        // deselecting the last item exits the mode.
        val isSelectionModeActive = previousState.isSelectionModeActive && selectedItems.isNotEmpty()
        val newState = previousState.copy(
            selectedItems = selectedItems,
            isSelectionModeActive = isSelectionModeActive
        )
        return Pair(newState, null)
    }
}
