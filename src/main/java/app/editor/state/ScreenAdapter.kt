package app.editor.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.editor.adapters.ItemDiffCallback
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.request.ImageRequest.Builder
import ui.binding.SceneRowBinding

/**
 * Each created row holder gets two handlers over this adapter: branch 0 for selection and branch 1
 * for click.
 */
class ScreenAdapter(
    val onScreenClick: (Screen, Int) -> Unit,
    val onScreenSelect: (Screen) -> Unit
) : ListAdapter<Screen, ViewHolder>(ItemDiffCallback(15)) {

    /**
     * Read only at bind time, so rows already bound keep their delete-button state until they are
     * bound again.
     */
    var highlighted: Boolean = false

    override fun j(holder: ViewHolder, position: Int) {
        val binding = (holder as PreviewItemViewHolder).binding
        val screen = t(position) as Screen
        // The delete button follows highlighted on every bind.
        binding.deleteButton.visibility = if (highlighted) View.VISIBLE else View.GONE
        // Load the screen thumbnail into the image view
        val thumbImage = binding.thumbImage
        val imageLoader = coil.Coil.imageLoader(thumbImage.context)
        val request = Builder(thumbImage.context)
        request.data(screen.path)
        request.target(thumbImage)
        imageLoader.enqueue(request.build())
    }

    override fun l(group: ViewGroup, viewType: Int) =
        PreviewItemViewHolder(SceneRowBinding.inflate(LayoutInflater.from(group.context), group),
            ScreenClickHandler(this, 0),
            ScreenClickHandler(this, 1))
}
