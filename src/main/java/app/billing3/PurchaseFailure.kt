/*
 * Carries a failed purchase's error text and error code as one PurchaseResult case.
 */
package app.billing3

public data class PurchaseFailure(
    public val error: String,
    public val code: PurchaseErrorCode,
) : PurchaseResult() {
    override fun toString(): String = "Failure(error=$error, code=$code)"
}
