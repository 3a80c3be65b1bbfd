/*
 * Starts a Play subscription purchase for one product ID, or a plan change from an active
 * subscription. launch checks the pricingSource connection flag and skips IDs that purchaseUseCase
 * already holds. It then queries "subs" details for sku and opens the billing screen on
 * activityRef using the first offer. When billing is not connected, the request is saved as a
 * PurchaseAttempt and PurchaseFailed is emitted. Most other failed lookups end the call without
 * any event.
 */
package billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class BillingLauncher(
    private val viewModel: BillingViewModel,
    private val sku: String,
    private val upgradeFlag: Boolean,
    private val delayMillis: Long?,
    private val subscriptionInfo: PurchaseConfig?,
    private val purchaseType: UpgradeMode,
    private val activityRef: Activity
) {

    suspend fun launch() {
        val billingClient = viewModel.billingClient
        val purchaseUseCase = viewModel.purchaseUseCase

        // Billing is not ready yet: keep the attempt so it can be started later
        if (viewModel.pricingSource.isConnected.firstOrNull() != true) {
            // firstOrNull gives null when the flow completes empty, and that counts as not
            // connected, just like false. The saved attempt keeps every constructor argument
            // except viewModel and activityRef.
            viewModel.purchaseAttempt =
                PurchaseAttempt(sku, upgradeFlag, delayMillis, subscriptionInfo, purchaseType)
            viewModel.purchaseEvents.emit(PurchaseFailed)
            return
        }

        // Each identifier is checked on its own, and a null subscriptionInfo.id is checked as -1L.
        // A recorded purchase for either one stops the launch silently.
        delayMillis?.let {
            if (purchaseUseCase.hasPurchase(it)) return
        }

        subscriptionInfo?.let { info ->
            if (purchaseUseCase.hasPurchase(info.id ?: -1L)) return
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku)
                        .setProductType("subs")
                        .build()
                )
            )
            .build()

        val result = billingClient.queryProductDetails(params)
        val details = result.productDetailsList?.firstOrNull() ?: return

        val existing = withContext(viewModel.appConfig.io) {
            viewModel.queryActivePurchases()
        }

        val detailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
        // A missing or empty details list, offer or offer token returns. Only the first offer is
        // ever used.
        val firstOffer = details.subscriptionOfferDetails?.firstOrNull() ?: return
        val offerToken = firstOffer.offerToken ?: return
        val productDetailsParams = detailsParamsBuilder.setOfferToken(offerToken).build()

        // An update flow needs both Upgrade mode and upgradeFlag. Otherwise a plain purchase is
        // launched, even when a subscription exists.
        val flowParams = if (purchaseType == UpgradeMode.Upgrade && upgradeFlag) {
            // The first product of the first active purchase is the plan being replaced. first()
            // throws if either list is empty.
            val purchase = existing.first()
            val oldProductId: String = purchase.products.first()
            val rule = upgradeRules[oldProductId]?.firstOrNull { it.productId == sku }

            // Replacement mode 5 by default, 2 when switching within the same billing period
            var replacementMode = 5
            if (rule != null) {
                replacementMode = rule.replacementMode
            } else {
                // Example: going from "pro_monthly" to "pro_monthly_plus" finds monthly on both
                // sides and uses 2. Going from "pro_monthly" to "pro_yearly", or using names with
                // no period word, keeps 5.
                val oldPeriod = when {
                    oldProductId.contains("weekly", ignoreCase = true) -> "weekly"
                    oldProductId.contains("monthly", ignoreCase = true) -> "monthly"
                    oldProductId.contains("yearly", ignoreCase = true) -> "yearly"
                    else -> null
                }
                val newPeriod = when {
                    sku.contains("weekly", ignoreCase = true) -> "weekly"
                    sku.contains("monthly", ignoreCase = true) -> "monthly"
                    sku.contains("yearly", ignoreCase = true) -> "yearly"
                    else -> null
                }
                if (oldPeriod != null && oldPeriod == newPeriod) {
                    replacementMode = 2
                }
            }

            BillingFlowParams.newBuilder()
                .setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(purchase.purchaseToken)
                        .setSubscriptionReplacementMode(replacementMode)
                        .build()
                )
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()
        } else {
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()
        }

        billingClient.launchBillingFlow(activityRef, flowParams)
    }
}
