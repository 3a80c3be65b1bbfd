/*
 * Binds Screen items to SceneRowBinding rows. Each bind sets the delete button from highlighted
 * and requests a thumbnail for screen.path. Each holder gets two ScreenClickHandler instances,
 * whose branches 0 and 1 route taps to onScreenSelect and onScreenClick.
 */
package app.editor.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.tasks2.ItemDiffCallback
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import ec.a_2
import ui.scroll.n0_2
import ui.scroll.v1_2
import pc.i_2
import ui.binding.SceneRowBinding

class ScreenAdapter(
    val onScreenClick: (Screen, Int) -> Unit,
    val onScreenSelect: (Screen) -> Unit
) : n0_2<Screen, v1_2>(ItemDiffCallback(15)) {

    /**
     * Read only when a row is bound, so a change affects rows bound afterwards.
     */
    var highlighted: Boolean = false

    override fun j(holder: v1_2, position: Int) {
        val binding = (holder as PreviewItemViewHolder).binding
        val screen = t(position) as Screen
        binding.deleteButton.visibility = if (highlighted) View.VISIBLE else View.GONE
        // Load the screen thumbnail into the image view
        val thumbImage = binding.thumbImage
        val imageLoader = a_2.a(thumbImage.context)
        val request = i_2(thumbImage.context)
        request.c = screen.path
        request.e(thumbImage)
        request.b()
        imageLoader.b(request.a())
    }

    override fun l(group: ViewGroup, viewType: Int) =
        PreviewItemViewHolder(SceneRowBinding.inflate(LayoutInflater.from(group.context), group),
            ScreenClickHandler(this, 0),
            ScreenClickHandler(this, 1))
}
