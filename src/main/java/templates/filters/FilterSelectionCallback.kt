/*
 * Passes each value the filter screen reports on to the fragment, with kind choosing the handler.
 * Kind 0 takes a FilterViewState, wires the type, subcategory, title and duration listeners to its
 * duration selection, and binds its filter. Kind 1 toggles scrolling, and every other kind updates
 * one field of the fragment's filter and refreshes the apply button.
 */
package templates.filters

import android.view.View
import app.coroutine.ActionDispatcher
import app.filter.FilterViewState
import app.task.ClickDispatcher
import com.lanrovo.design.view.CustomScrollView
import com.lanrovo.design.view.DurationFilterView
import com.lanrovo.design.view.TemplateTypeView
import com.lanrovo.templates.data.models.Subcategory
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment
import com.lanrovo.templates.ui.view.CategoryFilterView

// kind selects which of the filter screen's value callbacks this instance acts as
class FilterSelectionCallback(
    val fragment: TemplateFiltersFragment,
    val kind: Int
) : ai0.c_2 {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as FilterViewState
                val durationFilter = state.durationState
                // Each listener below captures this durationFilter, so they are rebuilt for every
                // new state; kind 7 of this class handles subcategory clicks.
                fragment.updateDurationBounds(durationFilter)
                (fragment.binding.submitButton as TemplateTypeView).setTypeListener(DurationFilterCallback(fragment, durationFilter, 0))
                (fragment.binding.progressBar as CategoryFilterView).setSubcategoryClickListener(FilterSelectionCallback(fragment, 7))
                fragment.binding.titleView.setOnClickListener(ClickDispatcher(4, ActionDispatcher(fragment, 4, durationFilter)))
                (fragment.binding.thumbnailView as DurationFilterView).setDurationTypeListener(DurationFilterCallback(fragment, durationFilter, 1))
                fragment.bindFilter(state.filter)
                fragment.binding.contentLayout.visibility = View.GONE
            }
            // A true value turns scrolling off, and false turns it back on.
            1 -> (fragment.binding.scrollView as CustomScrollView).setEnableScrolling(!(value as Boolean))
            2 -> {
                fragment.filter = fragment.filter.copy(query = value as String)
                fragment.updateApplyButton()
            }
            3 -> {
                // Unlike the kinds that use copy, kinds 3 and 6 set durationStart and durationEnd
                // on the current filter object itself.
                fragment.filter.durationStart = value as Int
                fragment.updateApplyButton()
            }
            4 -> {
                val fps = value as Int
                // An fps of 0 is stored as null, which clears framePerSeconds; for example, 30 is
                // stored as 30.
                fragment.filter = if (fps != 0) fragment.filter.copy(framePerSeconds = fps)
                else fragment.filter.copy(framePerSeconds = null)
                fragment.updateApplyButton()
            }
            5 -> {
                fragment.filter = fragment.filter.copy(sortBy = value as String)
                fragment.updateApplyButton()
            }
            6 -> {
                fragment.filter.durationEnd = value as Int
                fragment.updateApplyButton()
            }
            else -> {
                // The default branch serves kind 7 and any other unlisted kind, and it expects a
                // Subcategory.
                fragment.filter = fragment.filter.copy(subcategory = value as Subcategory)
                fragment.updateApplyButton()
            }
        }
        return Unit
    }
}
