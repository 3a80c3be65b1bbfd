/*
 * Pairs a resolution label with the number of credits that option costs.
 */
package ai.generation

data class AIImageModelOption(
    val resolution: String,
    val credit: Int,
)
