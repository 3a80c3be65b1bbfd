/*
 * Holds a product's price and display fields, with options keyed by MelnoVexOptionType.
 */
package app.refill

data class MelnoVexModel(
    val id: Int?,
    val name: String?,
    val percentSaved: Int?,
    val price: Double?,
    val currency: String?,
    val formattedPrice: String?,
    val description: String?,
    val productId: String,
    val isPopular:Boolean,
    val options: Map<MelnoVexOptionType, MelnoVexOptions>?,
){
    // 0.0 when either the AI credits or the price is missing
    val aiCreditsPerPrice: Double
        get() {
            val credits = options?.get(MelnoVexOptionType.AI)?.credits ?: return 0.0
            // Plain double division: 100 credits at price 4.0 gives 25.0, and a price of 0.0 gives
            // Infinity.
            return credits.toDouble() / (price ?: return 0.0)
        }
}
