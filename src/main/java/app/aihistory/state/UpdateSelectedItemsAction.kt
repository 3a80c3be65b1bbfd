/*
 * Replaces the page's selected items and may switch selection mode off, returning the new state
 * with no side result.
 */
package app.aihistory.state

data class UpdateSelectedItemsAction(
    val selectedItems: List<Any>,
) : StateAction<AIHistoryPageState>() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, Nothing?> {
        val newState =
            previousState.copy(
                selectedItems = selectedItems,
                isSelectionModeActive =
                    previousState.isSelectionModeActive &&
                        selectedItems.isNotEmpty(),
            )
        return Pair(newState, null)
    }

    override fun toString(): String = "UpdateSelectedItems(selectedItems=$selectedItems)"
}
