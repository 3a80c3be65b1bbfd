/*
 * Connects the my-videos view model to its screen. MyVideosRoute reads the view model's uiState,
 * sends its one-time events to handleMyVideosEvent, and passes the state and click callbacks to
 * MyVideosScreen. MyVideosScreen draws a header, a tab row and a horizontal pager over state.tabs.
 * The pager's current page selects the highlighted tab, and syncSelectedTab reports page changes
 * back through onSelectTab. The route then draws a loading indicator and a message on top,
 * depending on the state.
 */
package app.analytics

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.errors.LocalProjectUiItem
import cloud.CloudProjectItemState
import com.lanrovo.feature.myvideos.model.MyVideosTab
import com.lanrovo.jalvomex.R
import myvideos.MyVideosUiState
import myvideos.MyVideosViewModel
import myvideosui.LoadingIndicator
import myvideosui.LocalAppNavigator
import myvideosui.MyVideosPage
import myvideosui.MyVideosTabs
import myvideosui.ObserveEvents
import myvideosui.PageTabRow
import myvideosui.ScreenHeader
import myvideosui.ShowMessage
import myvideosui.collectStateValue
import myvideosui.handleMyVideosEvent
import myvideosui.syncSelectedTab
import org.koin.androidx.compose.koinViewModel

// My videos (moved out of the merged CommonUtils): the page of the MY_VIDEOS tab, its tabs and
// their pages.

@Composable
fun MyVideosRoute(
    viewModel: MyVideosViewModel = koinViewModel(),
    onVideoLinkClick: () -> Unit,
    onTemplateLinkClick: () -> Unit,
    onSignInClick: () -> Unit,
    openRedwoodProject: (Any?, Any?) -> Unit,
    openTemplateProject: (Any?, Any?) -> Unit,
    onOpenPreview: (Any?) -> Unit,
    onOpenPaywall: (Any?) -> Unit,
) {
    // Everything below is drawn from this value of viewModel.uiState, so each new state recomposes
    // the route.
    val state: MyVideosUiState = collectStateValue(viewModel.uiState)
    val navigator = LocalAppNavigator.current
    val context = LocalContext.current
    // handleMyVideosEvent receives each event with the navigator, the context, both open-project
    // callbacks, the paywall callback and the view model itself.
    ObserveEvents(viewModel.events) { event ->
        handleMyVideosEvent(
            event,
            navigator,
            openRedwoodProject,
            context,
            openTemplateProject,
            onOpenPaywall,
            viewModel
        )
    }
    // Item, cloud-project, tab and duplicate clicks go straight to the view model. Link, sign-in,
    // preview and paywall clicks go to the route's own callbacks.
    MyVideosScreen(
        state = state,
        onVideoLinkClick = onVideoLinkClick,
        onLocalProjectItemClick = viewModel::onVideoItemClick,
        onTemplateLinkClick = onTemplateLinkClick,
        onSignInClick = onSignInClick,
        onCloudProjectClick = viewModel::onCloudProjectClick,
        onOpenPreview = onOpenPreview,
        onOpenPaywall = onOpenPaywall,
        onSelectTab = viewModel::onSelectTab,
        onDuplicateLocalProjectClick = viewModel::onDuplicateLocalProjectClick,
    )
    // The indicator is drawn after MyVideosScreen, and only while state.isLoading is true.
    if (state.isLoading) {
        LoadingIndicator()
    }
    val messageRes = state.messageRes
    // A message is shown only while messageRes is set.
    if (messageRes != null) {
        ShowMessage(messageRes, 0)
    }
}

/**
 * Holds no state of its own apart from the pager state and a coroutine scope. Everything else
 * comes in as arguments.
 */
@Composable
fun MyVideosScreen(
    state: MyVideosUiState,
    onVideoLinkClick: () -> Unit,
    onLocalProjectItemClick: (LocalProjectUiItem) -> Unit,
    onTemplateLinkClick: () -> Unit,
    onSignInClick: () -> Unit,
    onCloudProjectClick: (CloudProjectItemState) -> Unit,
    onOpenPreview: (Any?) -> Unit,
    onOpenPaywall: (Any?) -> Unit,
    onSelectTab: (MyVideosTab) -> Unit,
    onDuplicateLocalProjectClick: (Long) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        ScreenHeader(title = stringResource(R.string.myVideos_tabTitle))
        val tabs = state.tabs
        // The page count is read through the lambda, so it follows the current tabs.
        val pagerState = rememberPagerState(pageCount = { tabs.size })
        // The same page index drives both the tab row's selection and MyVideosTabs, so the two
        // always agree.
        val currentPage = pagerState.currentPage
        val scope = rememberCoroutineScope()
        // The effect restarts when pagerState or tabs change, so syncSelectedTab always works with
        // the current list of tabs.
        LaunchedEffect(pagerState, tabs) {
            syncSelectedTab(pagerState, onSelectTab, tabs)
        }
        PageTabRow(
            selectedTabIndex = currentPage,
            modifier = Modifier.padding(bottom = 12.dp),
        ) {
            // MyVideosTabs receives the scope and pager state, which lets a tab click change the
            // pager's page.
            MyVideosTabs(tabs, currentPage, scope, pagerState)
        }
        // Setting beyondViewportPageCount to tabs.size keeps every tab's page composed, not only
        // the visible one.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = tabs.size,
        ) { page ->
            MyVideosPage(
                page,
                tabs,
                onVideoLinkClick,
                onLocalProjectItemClick,
                onDuplicateLocalProjectClick,
                onTemplateLinkClick,
                onSignInClick,
                onCloudProjectClick,
                onOpenPreview,
                onOpenPaywall
            )
        }
    }
}

