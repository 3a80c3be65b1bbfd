/*
 * Holds offer pricing: price and currency may be null, formattedPrice never.
 */
package purchase

data class PurchaseOfferDto(
    val price: Double?,
    val currency: String?,
    val formattedPrice: String,
)
