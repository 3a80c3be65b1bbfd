package app.aiimage.customize

import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState

/**
 * What changes the AI image customize screen's state (missing from the tree; written from its kinds
 * here, each of which reduces the previous state to the next and an optional effect).
 */
abstract class AIImageCustomizeAction : MviEvent {
    abstract fun reduce(previousState: AIImageCustomizeScreenState): Pair<AIImageCustomizeScreenState, AIImageCustomizeEffect?>

    /** The screen's reducer: each action reduces the state. */
    object Reducer : CommandHandler {
        override fun handle(uiState: UiState): Any = uiState

        override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> =
            (mviEvent as AIImageCustomizeAction).reduce(uiState as AIImageCustomizeScreenState)
    }
}
