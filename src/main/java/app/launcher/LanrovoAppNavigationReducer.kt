package app.launcher

import app.actions2.LanrovoAppNavigationState
import app.actions2.NavigationHandler as LanrovoAppNavigationEvent
import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState

/**
 * The reducer of the app-level navigation view model (LanrovoAppViewModel): each event gives the
 * next state and its effect itself. (Dispatcher kind 3 hands on to it.)
 */
class LanrovoAppNavigationReducer : CommandHandler {

    override fun handle(uiState: UiState): Any = uiState as LanrovoAppNavigationState

    override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> {
        val navigationState = uiState as LanrovoAppNavigationState
        return (mviEvent as LanrovoAppNavigationEvent).handle(navigationState)
    }
}
