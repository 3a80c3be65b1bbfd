/*
 * Pairs a billing result with a nullable list of product details.
 */
package app.billing.result

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<*>?)
