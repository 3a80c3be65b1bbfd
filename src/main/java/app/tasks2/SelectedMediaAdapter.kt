/*
 * Shows thumbnails of selected media. l() builds each row holder from the selected-media layout,
 * and j() casts the entry from t(pos) to MediaFile and loads its thumbnail with Glide. Entries are
 * compared through the shared DIFF_CALLBACK.
 */
package app.tasks2

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import lambdas2.MediaFragmentAction
import app.databinding.BottomTabBinding
import app.media.MediaFile
import com.bumptech.glide.Glide
import com.lanrovo.jalvomex.R
import ui.scroll.n0_2
import ui.scroll.v1_2
import v4.HashUtils

class SelectedMediaAdapter(
    val listener: MediaFragmentAction
) :
    n0_2(DIFF_CALLBACK) {

    companion object {
        /**
         * A single ItemDiffCallback(1) instance is shared by every adapter instance through the
         * companion.
         */
        val DIFF_CALLBACK = ItemDiffCallback(1)
    }

    override fun j(holder: v1_2, pos: Int) {
        val listRow = holder as LayerRef
        val item = t(pos) as MediaFile
        Glide.with(listRow.a_3.context)
            .load(item.thumbnail)
            .into(listRow.binding.thumbnail as ImageView)
    }

    override fun l(parent: ViewGroup, type: Int): v1_2 {
        // The remove button and the thumbnail are both required; a missing one throws a
        // NullPointerException naming its resource.
        val binding = HashUtils.inflate(parent, R.layout.list_item_selected_media, parent, false)
        val removeBtn = xj.f_2.j(binding, R.id.removeBtn) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${binding.resources.getResourceName(R.id.removeBtn)}"
            )
        val thumbnail = xj.f_2.j(binding, R.id.thumbnail) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${binding.resources.getResourceName(R.id.thumbnail)}"
            )

        return LayerRef(
            this,
            BottomTabBinding(binding as FrameLayout, removeBtn, thumbnail)
        )
    }
}
