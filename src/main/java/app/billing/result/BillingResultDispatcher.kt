/*
 * Wraps consume and purchase-query billing results in result objects and sends them through
 * sender, which must be set before either call.
 */
package app.billing.result

import app.jobs.JobHandle

class BillingResultDispatcher {

    lateinit var sender: JobHandle

    fun consumePurchase(billingResult: BillingResult, purchaseToken: String?) {
        sender.send(ConsumeResult(billingResult, purchaseToken))
    }

    fun queryPurchases(billingResult: BillingResult, purchasesList: List<*>) {
        sender.send(PurchasesResult(billingResult, purchasesList))
    }
}
