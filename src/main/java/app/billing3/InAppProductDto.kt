/*
 * Holds an in-app product's identifier, display name, purchase offer and optional description.
 */
package app.billing3

public data class InAppProductDto(
    public val productId: String,
    public val name: String,
    public val purchaseOffer: PurchaseOfferDto,
    public val description: String?,
)
