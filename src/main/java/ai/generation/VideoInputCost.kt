/*
 * Credit price for one quality level, with its measurement unit and amount.
 */
package ai.generation

data class VideoInputCost(
    val quality: Int,
    val priceInCredits: Double,
    val measurementUnit: String,
    val measurementValue: Double,
)
