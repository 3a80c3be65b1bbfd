/*
 * Holds thirteen packed Long colors: an enabled and a disabled color for each of six list item
 * parts, plus one divider color. It gives the holder value equality, so two instances built from
 * the same colors compare equal and hash alike.
 */
package app.ui

class CustomListItemColors(
    val enabledContainerColor: Long,
    val disabledContainerColor: Long,
    val enabledLeadingColor: Long,
    val disabledLeadingColor: Long,
    val enabledTrailingColor: Long,
    val disabledTrailingColor: Long,
    val enabledHeadlineColor: Long,
    val disabledHeadlineColor: Long,
    val enabledSupportingColor: Long,
    val disabledSupportingColor: Long,
    val enabledOverlineColor: Long,
    val disabledOverlineColor: Long,
    val dividerColor: Long,
) {
    /**
     * Equality needs the exact same runtime class, so a subclass instance never equals a
     * CustomListItemColors. The thirteen colors are then compared with p2.s_2.c in declaration
     * order, and the check stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CustomListItemColors

        if (!p2.s_2.c(enabledContainerColor, other.enabledContainerColor)) return false
        if (!p2.s_2.c(disabledContainerColor, other.disabledContainerColor)) return false
        if (!p2.s_2.c(enabledLeadingColor, other.enabledLeadingColor)) return false
        if (!p2.s_2.c(disabledLeadingColor, other.disabledLeadingColor)) return false
        if (!p2.s_2.c(enabledTrailingColor, other.enabledTrailingColor)) return false
        if (!p2.s_2.c(disabledTrailingColor, other.disabledTrailingColor)) return false
        if (!p2.s_2.c(enabledHeadlineColor, other.enabledHeadlineColor)) return false
        if (!p2.s_2.c(disabledHeadlineColor, other.disabledHeadlineColor)) return false
        if (!p2.s_2.c(enabledSupportingColor, other.enabledSupportingColor)) return false
        if (!p2.s_2.c(disabledSupportingColor, other.disabledSupportingColor)) return false
        if (!p2.s_2.c(enabledOverlineColor, other.enabledOverlineColor)) return false
        if (!p2.s_2.c(disabledOverlineColor, other.disabledOverlineColor)) return false
        if (!p2.s_2.c(dividerColor, other.dividerColor)) return false

        return true
    }

    /**
     * Folds the thirteen Long hash codes in the same field order as equals, multiplying by 31 at
     * each step; Int overflow simply wraps. A Long's hash is its two 32-bit halves XORed together,
     * so 0x0000000100000001 hashes to 0.
     */
    override fun hashCode(): Int {
        var result = enabledContainerColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        result = 31 * result + enabledLeadingColor.hashCode()
        result = 31 * result + disabledLeadingColor.hashCode()
        result = 31 * result + enabledTrailingColor.hashCode()
        result = 31 * result + disabledTrailingColor.hashCode()
        result = 31 * result + enabledHeadlineColor.hashCode()
        result = 31 * result + disabledHeadlineColor.hashCode()
        result = 31 * result + enabledSupportingColor.hashCode()
        result = 31 * result + disabledSupportingColor.hashCode()
        result = 31 * result + enabledOverlineColor.hashCode()
        result = 31 * result + disabledOverlineColor.hashCode()
        result = 31 * result + dividerColor.hashCode()
        return result
    }
}
