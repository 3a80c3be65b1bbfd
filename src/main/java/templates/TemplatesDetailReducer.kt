package templates

import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState

/** The template details' reducer: [reduce] folds an event into the next state; no effect. */
class TemplatesDetailReducer(
    private val reduce: (TemplatesDetailState, TemplatesDetailEvent) -> TemplatesDetailState,
) : CommandHandler {

    override fun handle(uiState: UiState): Any = uiState as TemplatesDetailState

    override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> =
        reduce(uiState as TemplatesDetailState, mviEvent as TemplatesDetailEvent) to null
}
