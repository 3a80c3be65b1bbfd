/*
 * Wraps a BillingManager's billing client and helpers in suspend calls. The query asks the client
 * for owned subscriptions and keeps the purchased ones, while the two refresh calls pass straight
 * to BillingManager and its user session manager.
 */
package app.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.queryPurchasesAsync

class PurchaseQueryCoroutine(val repository: BillingManager) {
    // Returns only subscriptions in the purchased state; an empty list when the query fails.
    suspend fun queryPurchases(): List<Purchase> {
        val client = repository.billingClient
        val purchasesResult = client.queryPurchasesAsync("subs")
        // A response code of 0 is BillingResponseCode.OK; any other code drops the result and
        // yields an empty list.
        return if (purchasesResult.billingResult.responseCode == 0) {
            val active = java.util.ArrayList<Purchase>()
            val iterator = purchasesResult.purchasesList.iterator()
            while (iterator.hasNext()) {
                val p = iterator.next()
                // PurchaseState 1 is PURCHASED, so pending and unspecified purchases are skipped.
                if (p.purchaseState == 1) active.add(p)
            }
            active
        } else {
            emptyList()
        }
    }

    suspend fun refresh() {
        BillingManager.refreshPurchases(repository)
    }

    suspend fun refreshUserSession() {
        repository.userSessionManager.refreshUser()
    }
}
