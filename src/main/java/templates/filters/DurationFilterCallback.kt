/*
 * Writes the string picked in a type selector into a copy of the fragment's filter and refreshes
 * the apply button. Kind 0 stores the template type; other kinds store the duration type and reset
 * the bounds.
 */
package templates.filters

import app.duration.FilterSelection
import com.lanrovo.design.view.DurationFilterView
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment

// kind 0 handles the template type, any other kind the duration type
class DurationFilterCallback(
    val fragment: TemplateFiltersFragment,
    val selection: FilterSelection,
    val kind: Int
) : ai0.c_2 {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val type = value as String
                fragment.filter = fragment.filter.copy(templateType = type)
                fragment.updateApplyButton()
                // With more than two options, "preset" blocks the fixed and flexible duration
                // choices, and any other type unblocks them.
                if (selection.options.size > 2) {
                    (fragment.binding.thumbnailView as DurationFilterView).setBlockFixedAndFlexible(type == "preset")
                }
            }
            else -> {
                val type = value as String
                fragment.filter = fragment.filter.copy(durationType = type)
                // Flexible zeroes both bounds, fixed copies the selection's bounds with null read
                // as 0, and all sets them to null; any other string keeps the earlier bounds.
                when (type) {
                    "flexible" -> fragment.filter = fragment.filter.copy(durationEnd = 0, durationStart = 0)
                    "fixed" -> fragment.filter = fragment.filter.copy(
                        durationEnd = selection.end ?: 0,
                        durationStart = selection.start ?: 0
                    )
                    "all" -> fragment.filter = fragment.filter.copy(durationEnd = null, durationStart = null)
                }
                fragment.updateApplyButton()
            }
        }
        return Unit
    }
}
