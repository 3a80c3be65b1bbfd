/*
 * Handles filter list clicks; kind chooses the mode. Kind 0 takes a FilterGroupItem, finds the
 * index of the first filter in itemAdapter that has the same group name, and smooth-scrolls
 * itemRecycler there. It then publishes a newly built group item to the view model's selection.
 * Any other kind takes a FilterItem, resets intensity, stores the item as the group filter, and
 * logs an analytics event the first time the filter becomes active. Both modes return Unit.
 */
package app.ui.dispatch

import app.toolbox.FilterGroupItem
import app.toolbox.FilterItem
import com.lanrovo.redwood.toolbox.fragment.FilterFragment

class FilterItemClickListener(
    val fragment: FilterFragment,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val filterGroupItem = p1 as FilterGroupItem
                // The flag is raised before the scroll starts, so other code can tell this scroll
                // came from a group tap.
                fragment.isScrollingToGroup = true
                val groupName = filterGroupItem.name
                val itemAdapter = fragment.itemAdapter
                val items = itemAdapter.currentList
                val iterator = items.iterator()
                var index = 0
                loop@ while (true) {
                    if (!iterator.hasNext()) {
                        // When no filter belongs to the group, the index becomes -1 and is still
                        // passed to smoothScrollToPosition.
                        index = -1
                        break
                    }
                    val elem = iterator.next()
                    val item = elem as FilterItem
                    if (item.groupName != groupName) {
                        index += 1
                        continue
                    }
                    break
                }
                val binding = fragment.binding
                val filterListWrapper = binding.itemRecycler
                filterListWrapper.smoothScrollToPosition(index)
                val vmSelection = fragment.viewModel.selection
                val title = filterGroupItem.title
                val isSelected = filterGroupItem.isSelected
                // Publishes a freshly built FilterGroupItem with the same title, name and selected
                // flag, not the clicked instance.
                val replacementItem = FilterGroupItem(title, groupName, isSelected)
                vmSelection.value = replacementItem
                Unit
            }
            else -> {
                val filterItem = p1 as FilterItem
                val intensityVm = fragment.viewModel
                // Intensity goes back to 1.0 with fromUser false whenever a filter is picked.
                intensityVm.setIntensity(1.0f, false)
                val groupFilter = fragment.viewModel.groupFilter
                groupFilter.value = filterItem
                val filterViewModel = fragment.viewModel
                val wasActive = filterViewModel.isActive
                // The event is logged only on the first pick, while isActive is still false; later
                // picks skip it.
                if (!wasActive) {
                    filterViewModel.isActive = true
                    val analytics = filterViewModel.analytics
                    analytics.logEvent("redwood_filter_change", null)
                }
                Unit
            }
        }
    }
}
