/*
 * Immutable value pairing credit amounts and eligibility with quality levels.
 */
package app.ai

data class QuaveRioQuality(
    val credit: Int,
    val baseCredit: Int,
    val quality: Int,
    val isUserEligible: Boolean,
    val generationAvgDurationSeconds: Int,
    val calculatedQuality: QuaveRioCalculatedQuality
)
