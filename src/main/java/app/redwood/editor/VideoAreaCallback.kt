/*
 * Routes one callback value to a VideoAreaFragment according to the fixed mode. Modes 0 to 2 and
 * the fallback each cast the value to a different type, so a value of the wrong type throws.
 */
package app.redwood.editor

import android.view.View
import app.media4.Item
import app.parcel2.DelayedTask
import app.project.sync2.InvalidUrlError
import com.lanrovo.redwood.templates.screen.VideoAreaFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area

class VideoAreaCallback(
    @JvmField val fragment: VideoAreaFragment,
    @JvmField val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null index or one that differs from the fragment's area position does nothing.
                // The picker also needs a selected area.
                val newItemAreaIndex = value as Int?
                val currentAreaPosition = fragment.getAreaPosition()
                if (newItemAreaIndex != null && newItemAreaIndex == currentAreaPosition &&
                    fragment.viewModel.selectedArea.value != null) {
                    fragment.onPickMediaClick()
                }
            }
            1 -> {
                val area = value as Area
                val root: View = fragment.binding.root
                // The work runs 200 ms later through DelayedTask with the number 19. The posted
                // task is tied to the root view's message queue.
                root.postDelayed(DelayedTask(fragment, 19, area), 200L)
            }
            2 -> {
                // A null list throws here because of !!.
                val itemList = (value as List<Item>?)!!
                val names = itemList.map { it.name }
                // Only the item names are added. The selected items are otherwise left as they
                // are.
                fragment.selectedItems.addAll(names)
            }
            else -> {
                // The cast only checks the type, and the error's contents are not used.
                value as InvalidUrlError
                fragment.binding.errorCloudPicker.visibility = View.VISIBLE
                fragment.binding.errorCloudPicker.visibility = View.VISIBLE
            }
        }
    }
}
