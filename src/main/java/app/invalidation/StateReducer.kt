package app.invalidation

import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState

/**
 * The MVI reducer (CommandHandler) under the names its reducers here give its two calls: [toState]
 * gives a state back as the screen's own state type, [reduce] turns the current state and an event
 * into the next state and the effect to send (null for none).
 */
interface StateReducer : CommandHandler {
    fun toState(state: PageState): Any

    fun reduce(state: PageState, event: PageEvent): Pair<*, *>

    override fun handle(uiState: UiState): Any = toState(uiState as PageState)

    override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> =
        reduce(uiState as PageState, mviEvent as PageEvent)
}
