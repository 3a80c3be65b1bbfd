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
                // The flag is set before the scroll and the selection change below.
                fragment.isScrollingToGroup = true
                val groupNameStr = filterGroupItem.name
                val adapterInst = fragment.itemAdapter
                val currListInstance = adapterInst.currentList
                val iteratorInstance = currListInstance.iterator()
                var indexVariable = 0
                loop@ while (true) {
                    if (!iteratorInstance.hasNext()) {
                        // When no item has this group's name, -1 is passed on as the scroll index.
                        indexVariable = -1
                        break
                    }
                    val elem = iteratorInstance.next()
                    val elemCallInst = elem as FilterItem
                    if (elemCallInst.groupName != groupNameStr) {
                        indexVariable += 1
                        continue
                    }
                    break
                }
                val binding = fragment.binding
                val filterListWrapper = binding.itemRecycler
                filterListWrapper.smoothScrollToPosition(indexVariable)
                val vmSelection = fragment.viewModel.selection
                val groupItemName = filterGroupItem.title
                val isSelected = filterGroupItem.isSelected
                // Builds a new item from title, name and isSelected rather than reusing the
                // clicked instance.
                val replacementItem = FilterGroupItem(groupItemName, groupNameStr, isSelected)
                vmSelection.value = replacementItem
                Unit
            }
            else -> {
                val filterVar = p1 as FilterItem
                val intensityVm = fragment.viewModel
                // Intensity resets to full and is marked not user-driven before the new filter is
                // selected.
                intensityVm.setIntensity(1.0f, false)
                val groupFilterVar = fragment.viewModel.groupFilter
                groupFilterVar.value = filterVar
                val filterViewModel = fragment.viewModel
                val wasActive = filterViewModel.isActive
                // The analytics event is logged only the first time isActive turns true for this
                // view model.
                if (!wasActive) {
                    filterViewModel.isActive = true
                    val analyticsInst = filterViewModel.analytics
                    analyticsInst.logEvent("redwood_filter_change", null)
                }
                Unit
            }
        }
    }
}
