/*
 * Pairs a consume billing result with its possibly null purchase token.
 */
package app.billing.result

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)
