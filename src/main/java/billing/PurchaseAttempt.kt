/*
 * Holds the arguments of one launchPurchase call until the session state next emits.
 */
package billing

import app.template.PurchaseConfig

data class PurchaseAttempt(
    val skuId: String,
    val isConsistentForGoogle: Boolean,
    val projectId: Long?,
    val forRender: PurchaseConfig?,
    val upgradeMode: UpgradeMode
)
