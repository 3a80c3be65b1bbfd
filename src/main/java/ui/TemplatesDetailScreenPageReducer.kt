/*
 * Both handlers cast their input to this page's own state and action types, so passing another
 * screen's state or event throws ClassCastException.
 */
package ui

import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState

/** A template page's reducer: each action gives the next state; no effect. */
object TemplatesDetailScreenPageReducer : CommandHandler {

    /**
     * Returns the state unchanged, only narrowed to the page's state type.
     */
    override fun handle(uiState: UiState): Any = uiState as TemplatesDetailScreenPageState

    override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> {
        val state = uiState as TemplatesDetailScreenPageState
        // The when is exhaustive over the sealed action class, so a new action subclass fails to
        // compile until it is handled here. Each branch copies only the field that action changes.
        val next = when (val action = mviEvent as TemplatesDetailScreenPageAction) {
            is SetBottomSheetState -> state.copy(modeBottomSheetState = state.modeBottomSheetState.copy(items = action.items))
            is ChangeShowModes -> state.copy(modeBottomSheetState = state.modeBottomSheetState.copy(showBottomSheet = action.show))
            is SetTemplateRating -> state.copy(rating = action.rating)
            is SetVideoPreview -> state.copy(preview = action.preview)
        }
        return next to null
    }
}
