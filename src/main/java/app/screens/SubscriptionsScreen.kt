/*
 * Shows My subscriptions. SubscriptionsScreen collects the view model's state and passes its
 * effects to handleSubscriptionsEffect, and SubscriptionsContent sends its events to sendEvent.
 * The content shows a loading indicator, the no-subscription content or the tabs. In the tabs
 * container, one PagerState drives both the tab row and the pager, so a tapped tab scrolls the
 * pager and a swipe moves the selected tab.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch2.MviEvent as ViewEvent
import app.effects.HandleSideEffect as CollectEffects
import app.subscription.SubscriptionStatus
import app.subscription.ui.BottomBarHeight
import app.subscription.ui.NoSubscriptionContent
import com.lanrovo.jalvomex.R
import org.koin.androidx.compose.koinViewModel

// My subscriptions (moved out of the merged ScreensKt): the page, its tabs (the subscriptions in
// force and the closed ones) and their pages.

@Composable
fun SubscriptionsScreen(
    onAction: (SubscriptionsAction) -> Unit,
    viewModel: SubscriptionViewModel = koinViewModel(),
): Unit {
    // Taken here because handleSubscriptionsEffect starts the stores' pages as activities from
    // this context.
    val context = LocalContext.current
    val state = viewModel.state.collectAsStateValue()

    CollectEffects(viewModel.effects) { effect ->
        handleSubscriptionsEffect(effect, context, onAction)
    }

    SubscriptionsContent(
        state = state,
        onEvent = viewModel::sendEvent,
        onBack = { onAction(SubscriptionsAction.NavigateBack) }
    )
}

@Composable
internal fun SubscriptionsContent(
    modifier: Modifier = Modifier,
    state: SubscriptionState,
    onEvent: (ViewEvent) -> Unit,
    onBack: () -> Unit,
): Unit = 
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        AppBar(
            title = stringResource(R.string.settings_mySubscriptions),
            onBackClick = onBack
        )

        // Checked first because the state starts with isLoading true and no tabs, so the
        // empty-page content cannot show before the load ends.
        if (state.isLoading) {
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = BottomBarHeight)
            )
        } else if (state.subscriptionTabs.isEmpty()) {
            // Reached once the load ends with no tabs, which includes a failed request, since the
            // view model turns a failure into an empty list.
            NoSubscriptionContent(
                onEvent = onEvent
            )
        } else {
            SubscriptionTabsContainer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                subscriptionTabs = state.subscriptionTabs,
                onEvent = onEvent
            )
        }
    }

@Composable
fun SubscriptionTabsPager(
    modifier: Modifier,
    tabs: List<SubscriptionStatus>,
    pagerState: PagerState,
): Unit {
    // The selected tab is the pager's current page, so swiping the pager also moves the tab row's
    // selection.
    val selectedTabIndex = pagerState.currentPage
    val scope = rememberCoroutineScope()
    AppTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier
    ) {
        SubscriptionTabItems(tabs, selectedTabIndex, scope, pagerState)
    }
}

@Composable
internal fun SubscriptionTabsContainer(
    modifier: Modifier,
    subscriptionTabs: List<SubscriptionStatus>,
    onEvent: (ViewEvent) -> Unit,
): Unit = 
    Column(
        modifier = Modifier
    ) {
        // The page count is read from the list on each call, so the pager follows the list's size.
        val pagerState = rememberPagerState(
            pageCount = { subscriptionTabs.size }
        )
        // With a single tab, such as only subscriptions in force, there is no tab row and the
        // pager shows the one page.
        if (subscriptionTabs.size > 1) {
            SubscriptionTabsPager(
                modifier = modifier,
                tabs = subscriptionTabs,
                pagerState = pagerState
            )
        }
        // Indexing by page stays in range because the page count is the list's size.
        HorizontalPager(
            state = pagerState
        ) { page ->
            SubscriptionTabPage(modifier, subscriptionTabs[page], onEvent)
        }
    }
