/*
 * Pairs a billing result with a non-null list of purchases.
 */
package app.billing.result

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<*>)
