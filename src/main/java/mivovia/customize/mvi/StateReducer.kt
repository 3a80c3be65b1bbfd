package mivovia.customize.mvi

import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState

/**
 * An event of the customize screen that changes its state (missing from the tree; written from its
 * kinds here, each of which reduces the previous state to the next and an optional event).
 */
internal abstract class StateReducer : ViewEvent() {
    abstract fun reduce(previousState: MivoViaCustomizeScreenState): ViewStateAndEffect<MivoViaCustomizeScreenState>

    /** The customize view model's reducer: a [StateReducer] reduces the state, another event goes out as it is. */
    object Handler : CommandHandler {
        override fun handle(uiState: UiState): Any = uiState

        override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> =
            if (mviEvent is StateReducer) mviEvent.reduce(uiState as MivoViaCustomizeScreenState) else Pair(uiState, mviEvent)
    }
}
