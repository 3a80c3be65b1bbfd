/*
 * PurchaseResult case for success, holding the purchases and a message.
 */
package purchase

data class PurchaseSuccess(
    val purchases: List<Purchase>,
    val message: String,
) : PurchaseResult() {
    override fun toString(): String = "Success(purchases=$purchases, message=$message)"
}
