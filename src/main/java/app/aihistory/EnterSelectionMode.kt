/*
 * Reducer that turns selection mode on, leaves selectedItems as they are and emits no effect.
 */
package app.aihistory

import kotlin.Pair

class EnterSelectionMode : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, Effect?> {
        val newState = previousState.copy(
            isSelectionModeActive = true
        )
        return Pair(newState, null)
    }
}
