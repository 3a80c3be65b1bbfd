/*
 * Shows the favorite templates by joining the Koin-supplied FavoritesViewModel to a content
 * composable that holds no state of its own. FavoritesScreen collects the view model's state and
 * passes it down, with the view model's paging call as loadMore. FavoritesContent places one of
 * three bodies under a fixed title: a sign-in prompt when signed out, a placeholder that leads to
 * the templates when the list state is empty, or the template grid. Every click leaves through the
 * caller's lambdas.
 */
package app.favorites

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.ListEmptyState
import com.lanrovo.jalvomex.R
import favorites.FavoritesScreenState as FavoritesViewState
import favorites.FavoritesViewModel
import grid.TemplateGrid
import header.ScreenTitle
import org.koin.androidx.compose.koinViewModel
import placeholder.EmptyPlaceholder
import placeholder.SignInPlaceholder

/**
 * The view model defaults to the one Koin provides for the current owner. Because
 * openTemplatesClick follows that default, a caller that skips the view model must pass
 * openTemplatesClick by name.
 */
@Composable
internal fun FavoritesScreen(
    onTemplateClick: (Any) -> Unit,
    onSignInClick: () -> Unit,
    viewModel: FavoritesViewModel = koinViewModel(),
    openTemplatesClick: () -> Unit
) {
    // collectAsState recomposes this screen on each new state the view model emits, so the content
    // always draws the latest one.
    val state: FavoritesViewState = viewModel.state.collectAsState().value
    // loadMore is a method reference, so the Int the grid passes goes straight to
    // loadMoreFavoriteTemplates unchanged.
    FavoritesContent(
        state = state,
        loadMore = viewModel::loadMoreFavoriteTemplates,
        onTemplateClick = onTemplateClick,
        openTemplatesClick = openTemplatesClick,
        onSignInClick = onSignInClick
    )
}

@Composable
internal fun FavoritesContent(
    modifier: Modifier = Modifier,
    state: FavoritesViewState,
    loadMore: (Int) -> Unit,
    onTemplateClick: (Any) -> Unit,
    openTemplatesClick: () -> Unit,
    onSignInClick: () -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        ScreenTitle(Modifier, stringResource(R.string.favorites_tab_title))
        // The sign-in check comes before any look at the list, so a signed-out user sees only the
        // prompt, even if the state still holds templates.
        if (!state.isSigned) {
            SignInPlaceholder(
                Modifier,
                onSignInClick,
                R.drawable.img_empty_state,
                R.string.favorite_sign_in_title
            )
        } else {
            // The list state is read once here, and the same value feeds both the empty check and
            // the grid.
            val templates = state.templatesListState
            // The empty placeholder shows only for the empty list state (ListEmptyState).
            // Any other value goes to the grid.
            if (templates == ListEmptyState.INSTANCE) {
                // This placeholder's button calls openTemplatesClick, not the sign-in callback.
                EmptyPlaceholder(
                    Modifier,
                    openTemplatesClick,
                    R.drawable.img_empty_state,
                    R.string.settings_no_favorites,
                    R.string.favorites_browse_templates,
                    R.string.favorites_templates
                )
            } else {
                // The modifier parameter is applied only to the grid, not to the enclosing
                // column.
                TemplateGrid(
                    modifier.padding(horizontal = 16.dp),
                    templates.items,
                    templates.isReady(),
                    loadMore,
                    { template -> onTemplateClick(template) },
                    false
                )
            }
        }
    }
}
