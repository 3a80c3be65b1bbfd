/*
 * Holds thirteen Long color values for a list item: content and container colors for the default,
 * disabled, focused, hovered, pressed and selected states, plus a divider color. Instances are
 * compared by value. equals and hashCode read the same fields in the same order, so two instances
 * that are equal also produce the same hash, and the class can serve as a map key or a change
 * check.
 */
package app.ui9

class CustomListItemColors(
    val contentColor: Long,
    val containerColor: Long,
    val disabledContentColor: Long,
    val disabledContainerColor: Long,
    val focusedContentColor: Long,
    val focusedContainerColor: Long,
    val hoveredContentColor: Long,
    val hoveredContainerColor: Long,
    val pressedContentColor: Long,
    val pressedContainerColor: Long,
    val selectedContentColor: Long,
    val selectedContainerColor: Long,
    val dividerColor: Long
) {

    /**
     * Returns true for the same reference. It then requires the exact same runtime class, so null
     * or a subclass instance gives false, and compares every field in turn, returning false at the
     * first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Once the class check has passed, this cast cannot fail.
        other as CustomListItemColors
        if (contentColor != other.contentColor) return false
        if (containerColor != other.containerColor) return false
        if (disabledContentColor != other.disabledContentColor) return false
        if (disabledContainerColor != other.disabledContainerColor) return false
        if (focusedContentColor != other.focusedContentColor) return false
        if (focusedContainerColor != other.focusedContainerColor) return false
        if (hoveredContentColor != other.hoveredContentColor) return false
        if (hoveredContainerColor != other.hoveredContainerColor) return false
        if (pressedContentColor != other.pressedContentColor) return false
        if (pressedContainerColor != other.pressedContainerColor) return false
        if (selectedContentColor != other.selectedContentColor) return false
        if (selectedContainerColor != other.selectedContainerColor) return false
        if (dividerColor != other.dividerColor) return false
        return true
    }

    /**
     * Each step multiplies the running result by 31 and adds the next field's hash, so field order
     * matters. A Long hashes to its high 32 bits XOR its low 32 bits: contentColor 1L gives 1 and
     * containerColor 2L gives 2, so after two steps the result is 31*1+2 = 33. Int overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
        var result = contentColor.hashCode()
        result = 31 * result + containerColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        result = 31 * result + focusedContentColor.hashCode()
        result = 31 * result + focusedContainerColor.hashCode()
        result = 31 * result + hoveredContentColor.hashCode()
        result = 31 * result + hoveredContainerColor.hashCode()
        result = 31 * result + pressedContentColor.hashCode()
        result = 31 * result + pressedContainerColor.hashCode()
        result = 31 * result + selectedContentColor.hashCode()
        result = 31 * result + selectedContainerColor.hashCode()
        result = 31 * result + dividerColor.hashCode()
        return result
    }
}
