/*
 * Handles a pick from FilterFragment's lists: kind 0 takes a FilterGroup, sets isDragging, passes
 * the index of that group's first item to footerText's m0 and puts a new FilterGroup into
 * filterState; any other kind takes a FilterItem, sets intensity to 1.0, publishes it as
 * selectedFilter and logs a change event. Both paths return Unit.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import toolbox.FilterGroup
import toolbox.FilterItem

class FilterSelectionListener(
    val fragment: FilterFragment,
    val kind: Int
) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        if (kind == 0) {
            val group = value as FilterGroup
            fragment.isDragging = true
            val vm = fragment.getViewModel()
            val groupName = group.groupName
            // First item of the selected group in the item list
            val index = fragment.itemAdapter.currentList.indexOfFirst {
                (it as FilterItem).groupName == groupName
            }
            (fragment.binding.footerText as RecyclerView).m0(index)
            fragment.getViewModel().filterState.value = FilterGroup(group.title, groupName, group.isSelected)
            return Unit
        }
        val item = value as FilterItem
        fragment.getViewModel().setIntensity(1.0f, false)
        fragment.getViewModel().selectedFilter.value = item
        val vm = fragment.getViewModel()
        // The change event is reported only once
        if (!vm.intensityChanged) {
            vm.intensityChanged = true
            // The flag lives on the view model, so the event is sent once per view model instance.
            vm.analytics.logEvent("redwood_filter_change", null)
        }
        return Unit
    }
}
