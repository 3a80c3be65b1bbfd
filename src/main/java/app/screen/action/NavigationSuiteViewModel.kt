/*
 * View model whose initial state lists every TopLevelDestination entry. It takes the starting page
 * from the route held in the SavedStateHandle, and its body adds nothing to the base MVI view
 * model.
 */
package app.screen.action

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.paywall.analytics.AnalyticsTracker
import app.project.ProjectModeHandler
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute

class NavigationSuiteViewModel(
    private val navigator: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
) : BaseMviViewModel<NavigationSuiteScreenState, NavigationSuiteScreenAction, ProjectModeHandler>(
    initialState = NavigationSuiteScreenState(
        topLevelDestinations = TopLevelDestination.entries,
        initialPage = savedStateHandle.toRoute<NavigationSuiteScreenRoute>().startDestination,
    ),
    sp.d_2(9),
)
