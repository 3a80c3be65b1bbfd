package app.aihistory

import app.mvi.Pair2

/**
 * Leaves selectedItems untouched; UpdateSelectedItems ends the mode once the list empties.
 */
class EnterSelectionMode : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair2<AIHistoryPageState, Effect?> {
        val newState = previousState.copy(
            isSelectionModeActive = true
        )
        return Pair2(newState, null)
    }
}
