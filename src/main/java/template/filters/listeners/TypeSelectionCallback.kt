/*
 * Handles template-type and duration-type picks on the filter screen, writing each choice into the
 * fragment's filter and refreshing the apply button.
 */
package template.filters.listeners

import duration.DurationState
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment

class TypeSelectionCallback(
    val fragment: TemplateFiltersFragment,
    val selection: DurationState,
    val mode: Int
) : (Any?) -> Unit {
    override operator fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                fragment.filter = fragment.filter.copy(templateType = it as String)
                fragment.updateApplyButton()
                // Only when more than two types are offered does picking preset block the fixed
                // and flexible duration options; any other pick unblocks them.
                if (selection.types.size > 2)
                    fragment.binding.durationView.blockFixedAndFlexible = it == "preset"
            }
            else -> {
                fragment.filter = fragment.filter.copy(durationType = it as String)
                // The range follows the duration type. flexible gives 0 to 0. fixed takes the
                // DurationState bounds with 0 for a missing one, so min 5 and max null give 5 to
                // 0. all clears both bounds, and any other string keeps the previous range.
                when (it) {
                    "flexible" -> {
                        fragment.filter = fragment.filter.copy(durationStart = 0, durationEnd = 0)
                    }
                    "fixed" -> {
                        fragment.filter = fragment.filter.copy(
                            durationStart = selection.minDuration ?: 0,
                            durationEnd = selection.maxDuration ?: 0
                        )
                    }
                    "all" -> {
                        fragment.filter = fragment.filter.copy(
                            durationStart = null,
                            durationEnd = null
                        )
                    }
                }
                fragment.updateApplyButton()
            }
        }
    }
}
