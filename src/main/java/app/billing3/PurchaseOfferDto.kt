/*
 * Describes an offer's price: optional numeric amount and currency, plus non-null formatted text.
 */
package app.billing3

public data class PurchaseOfferDto(
    public val price: Double?,
    public val currency: String?,
    public val formattedPrice: String,
)
