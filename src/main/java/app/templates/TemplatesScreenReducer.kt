package app.templates

import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import app.templates.ui.OpenSeeAllAction
import app.templates.ui.OpenSeeAllClick
import app.templates.ui.TemplatesScreenState

/**
 * The templates tab's reducer: loaded categories become the screen's rows; a category's "see all"
 * becomes the effect that opens its list.
 */
object TemplatesScreenReducer : CommandHandler {

    override fun handle(uiState: UiState): Any = uiState as TemplatesScreenState

    override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> {
        val screenState = uiState as TemplatesScreenState
        return when (mviEvent) {
            is CategoriesLoaded -> Pair(screenState.copy(categoriesTemplates = mviEvent.categories), null)
            is OpenSeeAllClick -> Pair(screenState, OpenSeeAllAction(mviEvent.source, mviEvent.categoryId))
            else -> Pair(screenState, null)
        }
    }
}
