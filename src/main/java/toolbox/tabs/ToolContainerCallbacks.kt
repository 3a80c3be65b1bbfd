/*
 * A single class implements three unrelated callbacks, and owner has a different type for each.
 * Billing updates need a BillingViewModel, tab setup needs a ToolContainerFragment and the future
 * resolver needs a Deferred. Each method casts owner on entry, so calling a method whose expected
 * type owner does not have throws ClassCastException.
 */
package toolbox.tabs

import androidx.concurrent.futures.CallbackToFutureAdapter
import billing.BillingViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import purchase.BillingReconnect
import purchase.PurchaseFailure
import purchase.PurchaseResponseCode
import purchase.PurchaseSuccess

class ToolContainerCallbacks(val owner: Any) :
    PurchasesUpdatedListener,
    TabLayoutMediator.TabConfigurationStrategy,
    CallbackToFutureAdapter.Resolver<Any?> {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val invalidationEvent = (owner as BillingViewModel).events
        val debugMessage = billingResult.debugMessage
        when {
            // An OK result with a null or empty purchase list misses this branch and
            // USER_CANCELED, so it ends up in the PurchaseFailure branch below.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty() -> {
                // trySend does not suspend, which lets this non-suspending billing callback hand
                // events to the view model.
                invalidationEvent.trySend(PurchaseSuccess(purchases, debugMessage))
            }
            // Cancellation by the user sends BillingReconnect instead of a failure event.
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                invalidationEvent.trySend(BillingReconnect)
            }
            else -> invalidationEvent.trySend(
                PurchaseFailure(
                    billingResult.debugMessage,
                    PurchaseResponseCode.byValue[billingResult.responseCode] ?: PurchaseResponseCode.UNKNOWN
                )
            )

        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes toolItemList directly, so the list needs at least as many items as the
        // mediator creates tabs.
        val imageResId = (owner as ToolContainerFragment).toolItemList[position].icon
        // Ids of zero or below leave the tab with no icon.
        if (imageResId > 0) {
            tab.setIcon(imageResId)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = owner as Deferred<*>
        // forwards the deferred's outcome to the future
        deferred.invokeOnCompletion { cause ->
            when (cause) {
                // A null cause means normal completion, so getCompleted returns the result here.
                // Cancellation cancels the future, and any other cause fails it with that
                // exception.
                null -> completer.set(deferred.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        // The returned object serves only as a debug label for the future.
        return "Deferred.asListenableFuture"
    }
}
