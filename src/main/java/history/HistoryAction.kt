package history

import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState

/**
 * What changes an AI history item's details (missing from the tree; written from its kinds here,
 * SetModel and UpdateHistoryItem, each of which reduces the details' state to the next).
 */
abstract class HistoryAction : MviEvent {
    abstract fun reduce(state: ValnoTraState): Pair<ValnoTraState, Any?>

    /** The details' reducer: each action reduces the state. */
    object Reducer : CommandHandler {
        override fun handle(uiState: UiState): Any = uiState

        override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> =
            (mviEvent as HistoryAction).reduce(uiState as ValnoTraState)
    }
}
