/*
 * Runs one of two scroll steps on a FilterFragment, chosen by kind. Kind 0 finds the position of
 * the first selected group in groupAdapter and passes it to j0 on groupList. When no group is
 * selected, that value is -1. Any other kind does work only while initialFlag is true. It finds
 * the first selected filter in itemAdapter and passes its position to m0 on filterList, but only
 * when a selected filter exists. It then clears initialFlag, so later runs do nothing until the
 * flag is set again. Both searches count positions in currentList order and stop at the first
 * selected element.
 */
package app.ui.dispatch

import androidx.recyclerview.widget.RecyclerView
import app.toolbox.FilterGroupItem
import app.toolbox.FilterItem
import com.lanrovo.redwood.toolbox.fragment.FilterFragment

class FilterScrollRunnable(
    val fragment: FilterFragment,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val homeAdapter1 = fragment.groupAdapter
                val currListInstance = homeAdapter1.currentList
                val iteratorInstance = currListInstance.iterator()
                var indexVariable = 0
                loop@ while (true) {
                    if (!iteratorInstance.hasNext()) {
                        indexVariable = -1
                        break
                    }
                    val elem = iteratorInstance.next()
                    val elemInstance = elem as FilterGroupItem
                    // Unselected groups only advance the counter; the first selected group ends
                    // the loop with its position.
                    if (!elemInstance.isSelected) {
                        indexVariable += 1
                        continue
                    }
                    break
                }
                val fragBinding = fragment.binding
                val fragBindingInst = fragBinding
                val nestedList = fragBindingInst.groupList as RecyclerView
                val nestedListWrapper = nestedList
                val nestedIndex = indexVariable
                // No -1 guard here, unlike the other branch, so an empty or unselected list passes
                // -1 to j0.
                nestedListWrapper.j0(nestedIndex)
            }
            else -> {
                val fragmentInstance = fragment
                val initialVar = fragmentInstance.initialFlag
                if (initialVar) {
                    val itemAdapter1 = fragmentInstance.itemAdapter
                    val currListVar = itemAdapter1.currentList
                    val iteratorInstance = currListVar.iterator()
                    var indexVariable = 0
                    loop@ while (true) {
                        if (!iteratorInstance.hasNext()) {
                            indexVariable = -1
                            break
                        }
                        val elem = iteratorInstance.next()
                        val elemInst = elem as FilterItem
                        if (!elemInst.isSelected) {
                            indexVariable += 1
                            continue
                        }
                        break
                    }
                    // The scroll is skipped when no filter is selected, but the flag below is
                    // still cleared.
                    if (indexVariable != -1) {
                        val fragBinding = fragmentInstance.binding
                        val fragBindingInstance = fragBinding
                        val nestedListWrapper = fragBindingInstance.filterList as RecyclerView
                        val scrollIdx = indexVariable
                        nestedListWrapper.m0(scrollIdx)
                    }
                    // Clearing the flag makes this branch act once per time initialFlag is set.
                    fragmentInstance.initialFlag = false
                }
            }
        }
    }
}
