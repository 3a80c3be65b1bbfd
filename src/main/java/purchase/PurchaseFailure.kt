/*
 * PurchaseResult case for failure, holding error text and a BillingResponseCode.
 */
package purchase

data class PurchaseFailure(
    val error: String,
    val code: BillingResponseCode
) : PurchaseResult() {
    override fun toString(): String = "Failure(error=$error, code=$code)"
}
