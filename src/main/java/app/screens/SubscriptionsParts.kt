package app.screens

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch2.MviEvent
import app.subscription.SubscriptionStatus
import app.subscription.ui.PaymentFailedContent
import app.subscription.ui.SubscriptionDetails
import app.subscription.ui.SubscriptionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// My subscriptions' parts the tree does not hold (SubscriptionsScreen.kt names them).

/** The page's loading indicator. */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** The app's tab row. */
@Composable
fun AppTabRow(selectedTabIndex: Int, modifier: Modifier, tabs: @Composable () -> Unit) {
    TabRow(selectedTabIndex = selectedTabIndex, modifier = modifier, tabs = tabs)
}

/** One tab a state of subscriptions, by its title; a tapped tab scrolls the pager to its page. */
@Composable
fun SubscriptionTabItems(tabs: List<SubscriptionStatus>, selectedTabIndex: Int, scope: CoroutineScope, pagerState: PagerState) {
    tabs.forEachIndexed { index, tab ->
        Tab(
            selected = index == selectedTabIndex,
            onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
            text = { Text(stringResource(tab.titleRes)) },
        )
    }
}

/**
 * A tab's page: its subscriptions' cards, each led by the payment-failed banner while a
 * subscription in force is in its grace period (as the merged app/editor/dialogs/ListItemContent's
 * list does).
 */
@Composable
fun SubscriptionTabPage(modifier: Modifier, tab: SubscriptionStatus, onEvent: (MviEvent) -> Unit) {
    LazyColumn(modifier) {
        items(tab.subsList) { item ->
            if (!item.isClosed && item.inGracePeriod) {
                PaymentFailedContent(Modifier.padding(vertical = 12.dp)) { onEvent(SubscriptionEvent.UpdatePayment) }
            }
            SubscriptionDetails(Modifier.padding(vertical = 4.dp), item) { onEvent(SubscriptionEvent.ManagePlan(item.gateway)) }
        }
    }
}

/** What the page's effects open: the stores' pages in the browser or store app, the paywall. */
fun handleSubscriptionsEffect(effect: SubscriptionsEffect, context: Context, onAction: (SubscriptionsAction) -> Unit) {
    when (effect) {
        is SubscriptionsEffect.OpenManagePlan -> context.startActivity(Intent(Intent.ACTION_VIEW, effect.uri))
        is SubscriptionsEffect.OpenUpdatePayment -> context.startActivity(Intent(Intent.ACTION_VIEW, effect.uri))
        SubscriptionsEffect.OpenSubscribe -> onAction(SubscriptionsAction.OpenPaywall)
    }
}
