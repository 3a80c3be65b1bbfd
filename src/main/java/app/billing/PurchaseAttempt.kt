/*
 * Holds the arguments of one launchPurchaseAttempt call, kept in BillingManager.pendingAttempt.
 */
package app.billing

import app.redwood.params.ForRenderArgs

data class PurchaseAttempt(

    val skuId: String,

    val isConsistentForGoogle: Boolean,
    val projectId: Long?,
    val forRender: ForRenderArgs?,

    val upgradeMode: SubscriptionMode
)
