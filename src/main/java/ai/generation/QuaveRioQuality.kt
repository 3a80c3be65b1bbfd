/*
 * Holds the credit and timing details for one quality level. calculateCredit prices the fast-track
 * variant from baseCredit, not from credit.
 */
package ai.generation


data class QuaveRioQuality(
    val credit: Int,
    val baseCredit: Int,
    val quality: Int,
    val isUserEligible: Boolean,
    val isUnlimited: Boolean,
    val generationAvgDurationSeconds: Int,
    val calculatedQuality: QuaveRioCalculatedQuality,
) {
    fun calculateCredit(fastTrack: FastTrackConfig): Int? {
        val fastTrackMultiplier = fastTrack.multiplier
        // Returns null unless fast track is supported and has a multiplier. For example,
        // baseCredit 10 with multiplier 2 gives 20, and toInt drops any fractional part.
        return if (fastTrack.isSupported && fastTrackMultiplier != null) {
            (baseCredit * fastTrackMultiplier).toInt()
        } else {
            null
        }
    }
}
