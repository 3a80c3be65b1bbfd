/*
 * Builds a tabbed top-level screen in which a pager holds one page per destination in the UI
 * state, and the navigation bar or rail drives that same pager. Page changes flow from the pager
 * into the view model as OnPageChanged events, while the view model's one-off effects go to
 * handleNavigationSuiteEffect along with the activity-scoped view model. NavigationSuiteScreen
 * owns the state, coroutine scope and pager, and NavigationSuiteLayout only arranges them.
 */
package app.paywall

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import app.actions2.LanrovoAppViewModel
import app.context.findActivity
import app.effects.CollectEffects
import app.navigation.NavigationItemsBuilder
import app.scaffold.AppNavigationSuiteScaffold
import app.screen.action.NavigationSuiteEffect
import app.screen.action.NavigationSuiteEvent
import app.screen.action.NavigationSuiteScreenState
import app.screen.action.NavigationSuiteViewModel
import app.state.collectAsStateValue
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel

@Composable
fun NavigationSuiteScreen(
    onGlobalAction: Function1<Any?, Unit>,
    // Shared with the hosting activity rather than this destination
    viewModel: LanrovoAppViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current.findActivity()),
    navViewModel: NavigationSuiteViewModel = koinViewModel()
) {
    val state: NavigationSuiteScreenState = collectAsStateValue(navViewModel.uiState)
    val context = LocalContext.current
    // The start page is the current destination's enum ordinal, so it points at the right page
    // only while destinations is ordered by ordinal; the count lambda is read again on
    // recomposition, so the pager follows a changed list.
    val pagerState = rememberPagerState(initialPage = state.currentDestination.ordinal) {
        state.destinations.size
    }
    val scope = rememberCoroutineScope()
    // The collector below is started once per pager, so it reads the list through this holder to
    // map pages against the latest destinations rather than the list captured at launch.
    val currentDestinations = rememberUpdatedState(state.destinations)
    // Back leaves any other tab for the home tab before leaving the screen
    BackHandler(
        enabled = pagerState.currentPage != TopLevelDestination.HOME.ordinal,
        onBack = SingleLaunchAction(scope, pagerState, 0)
    )
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page at once and again only when it changes, so each
        // swipe or tab tap reports one destination to the view model.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            navViewModel.sendEvent(NavigationSuiteEvent.OnPageChanged(currentDestinations.value[page]))
        }
    }
    CollectEffects(navViewModel.uiEffect) { effect ->
        handleNavigationSuiteEffect(effect, viewModel, context, onGlobalAction)
    }
    NavigationSuiteLayout(
        state = state,
        scope = scope,
        pagerState = pagerState,
        onSendEvent = navViewModel::sendEvent,
        onSendEffect = navViewModel::sendEffect
    )
}

@Composable
fun NavigationSuiteLayout(
    state: NavigationSuiteScreenState,
    scope: CoroutineScope,
    pagerState: PagerState,
    onSendEvent: (NavigationSuiteEvent) -> Unit,
    onSendEffect: (NavigationSuiteEffect) -> Unit
) {
    val navItems = state.destinations
    // Saved across configuration changes and passed to the content, which can hide the bar or
    // rail.
    val showNavigationSuite = rememberSaveable { mutableStateOf(true) }
    // Bar or rail follows the window size and posture; hidden entirely when turned off
    val layoutType = if (showNavigationSuite.value) {
        NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(currentWindowAdaptiveInfo())
    } else {
        NavigationSuiteType.None
    }
    AppNavigationSuiteScaffold(
        navigationSuiteItems = NavigationItemsBuilder(navItems, pagerState, scope),
        layoutType = layoutType
    ) {
        NavigationSuiteContent(navItems, pagerState, onSendEvent, onSendEffect, showNavigationSuite, scope)
    }
}
