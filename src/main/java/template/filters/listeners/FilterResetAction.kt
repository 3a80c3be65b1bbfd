package template.filters.listeners

import android.view.View
import com.lanrovo.jalvomex.R
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment
import duration.DurationState

/**
 * The filters' reset (as the merged app/dispatch10/ActionRunner's kind 2 resets another version of
 * the sheet): the duration's range hidden, then the filter applied shown again (each choice set
 * from it) with the lengths' range.
 */
class FilterResetAction(val fragment: TemplateFiltersFragment, val durationState: DurationState) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding
        binding.resetView.findViewById<View>(R.id.durationSeekBarLayout).visibility = View.GONE
        fragment.applyFilter(fragment.viewModel.appliedFilter.value)
        fragment.setDurationRange(durationState)
    }
}
