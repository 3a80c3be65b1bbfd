/*
 * Action whose reduce switches the page into selection mode, keeps every other state field and
 * emits no event.
 */
package app.aihistory.state

class ChangeSavedStateAction : AIHistoryPageAction() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, AIHistoryPageEvent?> =
        Pair(previousState.copy(isSelectionModeActive = true), null)
}
