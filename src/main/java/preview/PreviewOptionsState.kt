/*
 * Holds the sheet's option list and visibility, and equality and hashing cover both fields.
 * DEFAULT starts hidden with one SheetItem per VideoOption, in entries order.
 */
package preview

class PreviewOptionsState(
    @JvmField val options: List<SheetItem>,
    @JvmField val isVisible: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PreviewOptionsState) {
            return false
        }
        // The Boolean is compared before the list, so unequal visibility returns without walking
        // the options.
        if (isVisible != other.isVisible) {
            return false
        }
        if (options != other.options) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: a visible state gives 1231 * 31 = 38161, plus the list's hash.
        val result = isVisible.hashCode() * 31
        return options.hashCode() + result
    }

    override fun toString(): String {
        return "PreviewVideoOptionsBottomSheetState(isVisible=$isVisible, options=$options)"
    }

    companion object {
        /** Hidden sheet listing every video option. */
        @JvmField
        val DEFAULT = PreviewOptionsState(VideoOption.entries.map { SheetItem(it) }, false)
    }
}
