/*
 * Pairs a generation type with its optional pricing and whether it is supported.
 */
package app.genai3

data class GenerationMode(
    val type: GenerationType,
    val pricingState: GenAIPricingState?,
    val isSupported: Boolean
)
