/*
 * Handles a two-argument callback for a screen list fragment, with index choosing the behavior.
 * Index 0 reads the arguments as a list item and a position and reports a screen click; any other
 * index adds an area to the given screen at the position.
 */
package app.coroutines5

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import app.editor.screens.AddAreaAction

class ScreenActionHandler(
    val fragment: ScreenListFragment,
    val index: Int
) : Function2<Any, Any, Unit> {

    override fun invoke(p1: Any, p2: Any) {
        when (index) {
            0 -> {
                val item = p1 as ScreenListItem
                val position = p2 as Int
                // The item must be a ScreenView, or this cast throws ClassCastException.
                val screenView = item as ScreenView

                val viewHolder = fragment.binding.recyclerView.I(position)
                fragment.editorViewModel.emitScreenClick(
                    screenView.screen, position, viewHolder?.a_3
                )
            }

            else -> {
                val screen = p1 as Screen
                val position = p2 as Int

                // screen.id!! throws when the screen has no id.
                fragment.screenListViewModel.dispatchAction(
                    AddAreaAction(screen.id!!, position, 4)
                )
            }
        }
    }

}
