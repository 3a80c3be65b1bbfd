/*
 * Runs one of three billing operations chosen by switchId: 0 queries subscription purchases, 1
 * reloads subscriptions, and any other value refreshes the session. Only case 0 returns data; the
 * others return Unit, so callers that cast the result must pass 0.
 */
package billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.queryPurchasesAsync
import app.account2.UserSessionManager

class SubscriptionPurchaseFetcher(
    private val repository: BillingManager,
    private val switchId: Int
) {
    suspend fun fetch(): Any {
        return when (switchId) {
            0 -> fetchSubscriptionPurchases()
            1 -> {
                repository.reloadSubscriptions()
                Unit
            }
            else -> {
                val sessionManager: UserSessionManager = repository.pricingSource
                sessionManager.refresh()
                Unit
            }
        }
    }

    private suspend fun fetchSubscriptionPurchases(): List<Purchase> {
        val purchasesResult = repository.billingClient.queryPurchasesAsync("subs")
        // Response code 0 is the billing library's OK; any other code yields an empty list instead
        // of an error, and purchases are kept only where c() equals PURCHASED.
        return if (purchasesResult.billingResult.responseCode == 0) {
            purchasesResult.purchasesList
                .filter { it.c() == Purchase.PurchaseState.PURCHASED }
        } else {
            emptyList()
        }
    }
}
