/*
 * Reduces the default-visibility page's state. The handle method returns the state after casting
 * it to DefaultVisibilityScreenState. The handleWith method pairs a copy, changed by the event,
 * with null.
 */
package viewmodel

import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import visibility.DefaultVisibilityEvent
import visibility.DefaultVisibilityScreenState
import visibility.OnCheckChange
import visibility.OnLoading

/** The default-visibility page's reducer: the checked option, and the loader while it is sent. */
class ViewModelOptions : CommandHandler {

    override fun handle(uiState: UiState): Any = uiState as DefaultVisibilityScreenState

    override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> {
        val state = uiState as DefaultVisibilityScreenState
        // Both casts require this page's state and event types; any other type throws
        // ClassCastException.
        return when (val event = mviEvent as DefaultVisibilityEvent) {
            is OnCheckChange -> Pair(state.copy(checkedItem = event.item), null)
            is OnLoading -> Pair(state.copy(isLoading = event.isLoading), null)
        }
    }
}
