/*
 * Describes a purchasable product with its offer; description may be null.
 */
package purchase

data class InAppProductDto(
    val productId: String,
    val name: String,
    val purchaseOffer: PurchaseOfferDto,
    val description: String?,
)
