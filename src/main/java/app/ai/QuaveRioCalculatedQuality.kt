/*
 * Pairs an integer quality value with a name for it.
 */
package app.ai

data class QuaveRioCalculatedQuality(
    val quality: Int,
    val name: String
)
