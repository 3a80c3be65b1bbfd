/*
 * Pairs a numeric quality level with its display name.
 */
package ai.generation

data class QuaveRioCalculatedQuality(
    val quality: Int,
    val name: String
)
