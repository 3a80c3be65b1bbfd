package app.profile2

import android.util.Log
import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import favorites.FavoritesBase
import favorites.FavoritesScreenState
import favorites.UpdateFavoriteTemplates
import favorites.UpdateSigned

/**
 * The favorites tab's reducer (Dispatcher kind 8): the repository's templates become the list the
 * tab shows, the session's sign-in state whether it asks to sign in.
 */
object FavoritesScreenReducer : CommandHandler {

    override fun handle(uiState: UiState): Any = uiState as FavoritesScreenState

    override fun handleWith(uiState: UiState, mviEvent: MviEvent): kotlin.Pair<*, *> {
        val favoritesState = uiState as FavoritesScreenState
        return when (val favoritesAction = mviEvent as FavoritesBase) {
            is UpdateFavoriteTemplates -> {
                val templates = favoritesAction.templatesWithHaseMore
                // The whole template list is logged at debug on every update.
                Log.d("FavoritesScreenReducer", templates.toString())
                Pair(
                    favoritesState.copy(templatesListState = templates),
                    null
                )
            }

            is UpdateSigned -> Pair(
                favoritesState.copy(isSigned = favoritesAction.signed),
                null
            )
        }
    }
}
