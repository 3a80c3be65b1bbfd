/*
 * Builds the app's root composable. A view model taken by default from the hosting activity's
 * store drives both the navigation side effects and a loading overlay, and the nav host starts at
 * the route made from the given top-level destination.
 */
package app.imaging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.actions2.LanrovoAppViewModel
import app.context.findActivity
import app.navigation.NavHolder
import app.navigation.mainGraph
import app.scene.ui.LoadingIndicator
import app.ui.AppNavHost
import com.google.android.gms.internal.measurement.NavigationEventsEffect
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute
import org.koin.compose.viewmodel.koinViewModel

/**
 * Root layout of the app: hosts the navigation graph and shows a loading
 * indicator while the view model reports loading.
 */
@Composable
fun MainNavigation(
    appState: NavHolder,
    modifier: Modifier = Modifier,
    startDestination: TopLevelDestination,
    navState: LanrovoAppViewModel = koinViewModel(
        viewModelStoreOwner = LocalContext.current.findActivity()
    )
) {
    // Collected as Compose state, so each change to the view model's state recomposes this layout.
    val uiState = navState.state.collectAsState()
    val navController = appState.navController

    // Runs the navigation side effects with the same view model and controller the graph below
    // uses.
    NavigationEventsEffect(navState, navController)

    val route = NavigationSuiteScreenRoute(startDestination)

    // mainGraph registers the destinations on this controller, passing them the shared view model.
    AppNavHost(modifier, navController, route) {
        mainGraph(navController, navState)
    }

    // Reading isLoading here adds or removes the indicator on each recomposition.
    if (uiState.value.isLoading) {
        LoadingIndicator()
    }
}
