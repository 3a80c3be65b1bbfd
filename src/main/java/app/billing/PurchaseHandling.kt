/*
 * Sends a Play Billing purchase to the backend as a mobile subscription, then acknowledges it with
 * the store. It first emits a sync request and ties the token to the launcher's pending attempt
 * for the first product. Once the backend accepts, it marks that attempt verified and clears
 * pendingAttempt when a subscription id came back.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import app.dalvevia.hasPendingPurchase
import app.dalvevia.setPurchaseToken
import app.dalvevia.setVerifiedFromBackend
import com.lanrovo.videocore.premium.MobileSubscriptionDto
import kotlinx.coroutines.withContext

suspend fun BillingManager.handlePurchase(purchase: Purchase) {
    purchaseSyncRequests.emit(PurchaseSyncRequest)
    // A purchase with no products stops here, after the sync request was already emitted.
    val skuId = purchase.products.firstOrNull() ?: return

    val hasPendingPurchase = launcher.hasPendingPurchase(skuId)
    if (hasPendingPurchase) {
        launcher.setPurchaseToken(purchase.purchaseToken, skuId)
    }

    val dto = MobileSubscriptionDto(
        purchase.orderId,
        purchase.packageName,
        purchase.products.first(),
        purchase.purchaseTime,
        purchase.purchaseState,
        purchase.purchaseToken,
        purchase.quantity,
        purchase.isAutoRenewing,
        purchase.isAcknowledged,
    )
    val response = userApi.createSubscription(dto)
    // A refused backend call returns before acknowledging, so the purchase stays unacknowledged.
    if (!response.isSuccessful) return

    if (hasPendingPurchase) {
        launcher.setVerifiedFromBackend(purchase.purchaseToken)
    }
    val subscriptionId = response.body()?.data?.id

    withContext(appDispatchers.ioContext) {
        // An already acknowledged purchase skips the store call.
        if (!purchase.isAcknowledged) {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            )
        }
        if (hasPendingPurchase && subscriptionId != null) {
            pendingAttempt = null
        }
    }
}
