/*
 * Mode 0 applies the fragment's current filter through its view model, logs templates_filters_use
 * with no parameters and dismisses; any other mode just dismisses.
 */
package template.filters.listeners

import com.lanrovo.templates.ui.ui.TemplateFiltersFragment

class FilterApplyAction(
    val fragment: TemplateFiltersFragment,
    val mode: Int
) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> {
                fragment.viewModel.applyFilter(fragment.filter)
                fragment.analytics.logEvent("templates_filters_use", null)
                fragment.dismiss()
            }
            else -> fragment.dismiss()
        }
    }
}
