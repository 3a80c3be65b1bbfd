/*
 * Receives values from the template filter screen's child views and folds them into the fragment's
 * filter. Mode 0 handles a loaded FilterState: it sets the duration range and registers the type,
 * subcategory, reset and duration listeners. All of these except the subcategory listener are
 * bound to the same DurationState. It then applies the stored filter and hides filterFrame. Modes
 * 2 to 7 each change one filter field and then refresh the apply button; mode 1 only toggles
 * scrolling.
 */
package template.filters.listeners

import android.view.View
import app.filter.FilterState
import com.lanrovo.templates.data.models.Subcategory
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment

// The mode selects which part of the fragment's filter this callback updates.
class FilterUpdateCallback(val fragment: TemplateFiltersFragment, val mode: Int) : (Any?) -> Unit {
    override operator fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                val filterData = it as FilterState
                fragment.setDurationRange(filterData.durationState)
                val templateType = filterData.durationState
                fragment.binding.typeView.typeListener = TypeSelectionCallback(fragment, templateType, 0)
                // Mode 7 has no branch of its own and reaches the else branch, which sets the
                // subcategory.
                fragment.binding.categoryView.subcategoryClickListener = FilterUpdateCallback(fragment, 7)
                fragment.binding.resetButton.setOnClickListener(
                    FilterResetAction(fragment, templateType)
                )
                fragment.binding.durationView.durationTypeListener = TypeSelectionCallback(fragment, templateType, 1)
                fragment.applyFilter(filterData.filter)
                fragment.binding.filterFrame.visibility = View.GONE
            }
            // A true value disables scrolling and false enables it.
            1 -> fragment.binding.scrollFrame.setEnableScrolling((it as Boolean).not())
            2 -> {
                fragment.filter = fragment.filter.copy(aspectRatio = it as String?)
                fragment.updateApplyButton()
            }
            3 -> {
                // Duration bounds are set on the existing filter object, while the other fields
                // replace the filter with a copy.
                fragment.filter.durationStart = it as Int
                fragment.updateApplyButton()
            }
            4 -> {
                // 0 means no frame-rate limit: 30 stores 30, and 0 stores null.
                if (it as Int != 0) fragment.filter = fragment.filter.copy(framePerSeconds = it)
                else fragment.filter = fragment.filter.copy(framePerSeconds = null)
                fragment.updateApplyButton()
            }
            5 -> {
                fragment.filter = fragment.filter.copy(sortBy = it as String)
                fragment.updateApplyButton()
            }
            6 -> {
                fragment.filter.durationEnd = it as Int
                fragment.updateApplyButton()
            }
            else -> {
                fragment.filter = fragment.filter.copy(subcategory = it as Subcategory)
                fragment.updateApplyButton()
            }
        }
    }
}
