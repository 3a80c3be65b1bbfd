/*
 * Immutable view state for the options sheet that holds the project id, the sheet items and
 * visibility, with EMPTY as a hidden default that has no items.
 */
package app.options

import androidx.compose.runtime.Immutable
import app.bottomsheet.BottomSheetItem

@Immutable
data class OptionActionViewState(
    val projectId: Long,
    val items: List<BottomSheetItem>,
    val isVisible: Boolean
) {
    /**
     * Combines projectId, then isVisible, then items with the usual multiplier of 31, while equals
     * stays the data-class comparison over the same three fields.
     */
    override fun hashCode(): Int {
        var result = projectId.hashCode()
        result = result * 31 + isVisible.hashCode()
        result = result * 31 + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "OptionActionViewState(projectId=$projectId, isVisible=$isVisible, items=$items)"
    }

    companion object {
        /**
         * EMPTY uses projectId -1 and no items, and because isVisible is false
         * OptionActionBottomSheet returns before drawing anything.
         */
        val EMPTY = OptionActionViewState(
            projectId = -1,
            items = emptyList(),
            isVisible = false
        )
    }
}
