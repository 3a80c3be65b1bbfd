/*
 * Hosts the top-level destinations as pages of a horizontal pager inside an adaptive navigation
 * suite. NavigationSuiteHost reads the view model's state, owns the pager state and a coroutine
 * scope, reports each current page through DestinationHandler, passes the view model's effects to
 * the caller and makes Back return to the home page. NavigationSuiteLayout draws one suite item
 * and one pager page per destination. Both are driven by the same pager state, so tapping an item
 * and swiping stay in step.
 */
package app.navigation3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.context.findActivity
import app.effects.HandleSideEffect
import app.actions2.LanrovoAppViewModel
import app.navigation.actions.GlobalEvent as NavigationSuiteEffect
import app.navigation.actions.ScreenEvent as NavigationSuiteEvent
import app.navigation.actions.NavigationSuiteScreenState
import app.navigation.actions.NavigationSuiteViewModel
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun NavigationSuiteHost(
    onGlobalAction: (Any) -> Unit,
    trackingViewModel: LanrovoAppViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current.findActivity()),
    viewModel: NavigationSuiteViewModel = koinViewModel(),
) {
    // Reading .value here makes the host recompose whenever the view model's state changes.
    val state = viewModel.state.collectAsState().value

    // The initial page is the ordinal of state.initialPage, so the destination list must follow
    // enum order to open on that destination. The page count lambda follows the list size.
    val selectedAssetSlot = rememberPagerState(initialPage = state.initialPage.ordinal) {
        state.topLevelDestinations.size
    }

    // Scrolls launched from Back, item clicks and onOpenTemplates run in this scope. The scope is
    // cancelled when the host leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Back goes to the home page before leaving the screen
    BackHandler(enabled = selectedAssetSlot.currentPage != TopLevelDestination.HOME.ordinal) {
        // On the home page the handler is disabled, so Back falls through to the next handler.
        coroutineScope.launch { selectedAssetSlot.animateScrollToPage(TopLevelDestination.HOME.ordinal) }
    }

    // Keyed on the pager state, so collection starts once. snapshotFlow emits the page at start
    // and then only when it changes, so each arrival is reported once.
    LaunchedEffect(selectedAssetSlot) {
        snapshotFlow { selectedAssetSlot.currentPage }.collect(DestinationHandler(viewModel, state))
    }

    HandleSideEffect(viewModel.effectFlow) {
        onGlobalAction(it)
    }

    NavigationSuiteLayout(state, coroutineScope, selectedAssetSlot, viewModel::sendEvent, viewModel::sendEffect)
}

/**
 * Holds no state of its own except showMyVideos; the pager state, scope and senders come from the
 * caller.
 */
@Composable
fun NavigationSuiteLayout(
    state: NavigationSuiteScreenState,
    coroutineScope: CoroutineScope,
    selectedAssetSlot: PagerState,
    sendEvent: (NavigationSuiteEvent) -> Unit,
    sendEffect: (NavigationSuiteEffect) -> Unit,
) {
    val topLevelDestinations = state.topLevelDestinations
    // Kept across configuration changes. It starts true, which shows the navigation suite; a page
    // may hide it.
    val showMyVideos = rememberSaveable { mutableStateOf(true) }
    // While shown, the navigation suite follows the window size class and posture
    val layoutType = if (showMyVideos.value) {
        NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(currentWindowAdaptiveInfo())
    } else {
        NavigationSuiteType.None
    }
    // Selection is read from currentPage rather than stored, so it follows swipes as well as
    // clicks.
    NavigationSuiteScaffold(
        navigationSuiteItems = {
            topLevelDestinations.forEachIndexed { index, destination ->
                item(
                    selected = selectedAssetSlot.currentPage == index,
                    onClick = { coroutineScope.launch { selectedAssetSlot.animateScrollToPage(index) } },
                    icon = { Icon(painterResource(destination.iconRes), contentDescription = null) },
                )
            }
        },
        layoutType = layoutType,
    ) {
        // Page n shows topLevelDestinations[n], matching the suite item with the same index.
        HorizontalPager(state = selectedAssetSlot) { page ->
            TopLevelDestinationContent(
                destination = topLevelDestinations[page],
                state = state,
                showMyVideos = showMyVideos,
                sendEvent = sendEvent,
                sendEffect = sendEffect,
                onOpenTemplates = {
                    coroutineScope.launch { templatesIndexLambda(selectedAssetSlot, topLevelDestinations) }
                },
            )
        }
    }
}
