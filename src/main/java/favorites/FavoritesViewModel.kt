/*
 * Drives the favorites screen by turning session changes and repository updates into events for
 * FavoritesScreenReducer, starting from the signed-out default state. The repository comes from a
 * Koin scope that is opened when the view model is built and closed when it is cleared.
 */
package favorites

import app.network2.UserSessionManager
import com.lanrovo.core.base.mvi.BaseMviViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import app.profile2.FavoritesScreenReducer
import repository.FavoritesTemplatesRepository

internal class FavoritesViewModel(private val userSessionManager: UserSessionManager) :
    BaseMviViewModel<FavoritesScreenState, FavoritesBase, FavoritesEffects>(
        FavoritesScreenState.DEFAULT,
        FavoritesScreenReducer
    ) {

    /**
     * Declared before repository and the init block so that the scope exists when both run.
     * getOrCreateScope reuses an open scope that has this id.
     */
    private val scope = GlobalContext.get().getOrCreateScope(
        "FavoriteTemplatesScopeName",
        named("FavoriteTemplatesScopeName")
    )

    private val repository: FavoritesTemplatesRepository = scope.get()

    init {
        viewModelScope.launch {
            userSessionManager.userSession.collect {
                // Every session emission is handled: a signed-out session shows the dialog and a
                // signed-in one hides it.
                if (it.isSigned().not()) {
                    sendEvent(ShowDialog)
                } else {
                    sendEvent(HideDialog)
                }
            }
        }

        // Every new templates state of the repository is pushed into the screen state.
        repository.favoriteTemplates()
            .onEach { sendEvent(UpdateFavoriteTemplates(it)) }
            .launchIn(viewModelScope)
    }

    /** The favorites list reached its end with [shown] templates: the next page is loaded. */
    fun loadMoreFavoriteTemplates(shown: Int) = repository.loadMore(shown)

    override fun onCleared() {
        scope.close()
        super.onCleared()
    }
}
