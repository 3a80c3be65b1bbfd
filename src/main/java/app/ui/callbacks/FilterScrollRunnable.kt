/*
 * Finds the first selected entry in one of FilterFragment's lists and hands its index to a
 * RecyclerView: the group list and editorContainer for kind 0, the item list and footerText for
 * any other kind.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import toolbox.FilterGroup
import toolbox.FilterItem

class FilterScrollRunnable(
    val fragment: FilterFragment,
    val kind: Int
) : Runnable {
    override fun run() {
        if (kind != 0) {
            if (fragment.isEnabled) {
                val index = fragment.itemAdapter.currentList.indexOfFirst {
                    (it as FilterItem).isSelected
                }
                if (index != -1) {
                    (fragment.binding.footerText as RecyclerView).m0(index)
                }
                // A nonzero kind acts once each time isEnabled is set: the flag is cleared even
                // when no item is selected and index is -1.
                fragment.isEnabled = false
                return
            }
            return
        }
        val index = fragment.groupAdapter.currentList.indexOfFirst {
            (it as FilterGroup).isSelected
        }
        (fragment.binding.editorContainer as RecyclerView).j0(index)
    }
}
