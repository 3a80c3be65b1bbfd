/*
 * Builds the navigation suite's first state from the NavigationSuiteScreenRoute kept in
 * SavedStateHandle and passes it, along with a new NavigationSuiteReducer, to the MVI base view
 * model. Every TopLevelDestination entry is listed as a destination. The start destination and the
 * cloud-tab flag are copied from the route.
 */
package app.navigation.actions

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.paywall.analytics.AnalyticsTracker
import net.renvatec.NavigationSuiteReducer
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute

/**
 * The route is decoded from savedStateHandle once for each field it supplies. The navigator
 * property is only stored here.
 */
class NavigationSuiteViewModel(
    val navigator: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
) : BaseMviViewModel<NavigationSuiteScreenState, ScreenEvent, GlobalEvent>(
        NavigationSuiteScreenState(
            topLevelDestinations = TopLevelDestination.entries,
            initialPage =
                savedStateHandle
                    .toRoute<NavigationSuiteScreenRoute>()
                    .startDestination,
            openMyVideosCloudTab =
                savedStateHandle
                    .toRoute<NavigationSuiteScreenRoute>()
                    .openMyVideosCloudTab,
        ),
        NavigationSuiteReducer(),
    )
