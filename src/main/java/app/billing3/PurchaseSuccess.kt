/*
 * Carries the purchases and a message as the successful PurchaseResult case, printed as
 * Success(...).
 */
package app.billing3

public data class PurchaseSuccess(
    public val purchases: List<Any>,
    public val message: String,
) : PurchaseResult() {
    override fun toString(): String = "Success(purchases=$purchases, message=$message)"
}
