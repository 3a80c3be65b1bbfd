/*
 * Tests whether an item counts as selected against a target. Mode 0 compares ids, and any other
 * mode compares calculated quality. A null target never matches.
 */
package welratro.voice

import ai.generation.QuaveRioQuality

class ItemMatchPredicate(
    private val target: QuaveRioQuality?,
    private val matchMode: Int
) : (QuaveRioQuality) -> Boolean {
    override fun invoke(item: QuaveRioQuality): Boolean {
        return when (matchMode) {
            0 -> target != null && item.id == target.id
            else -> {
                val calculatedQuality = target?.calculatedQuality
                // Only the quality field is compared, so different items sharing a quality all
                // match.
                calculatedQuality != null && item.calculatedQuality.quality == calculatedQuality.quality
            }
        }
    }
}
