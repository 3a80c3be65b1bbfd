/*
 * Shows selected LocalMedia as thumbnails. onCreateViewHolder inflates the selected-media row,
 * requires removeBtn and then thumbnail, and wraps them in a DialogBinding inside an
 * ImageViewHolder. onBindViewHolder loads each item's uri into the binding's confirmButton through
 * Glide.
 */
package app.ui.holders

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.adapter.ItemDiffCallback
import app.adapter.MyMediaActionHandler
import app.binding.DialogBinding
import app.common.text.HashUtil
import app.compose.findViewByIdRecursive
import app.delegate.BaseListAdapter
import app.delegate.ItemViewHolder
import app.media.selection.LocalMedia
import com.bumptech.glide.Glide
import com.lanrovo.jalvomex.R

class SelectedMediaAdapter(
    val onRemoveClick: MyMediaActionHandler
) : BaseListAdapter<Any>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position) as LocalMedia
        val binding = (holder as ImageViewHolder).binding

        val ctx = holder.itemView.context
        val requestManager = Glide.with(ctx)
        requestManager.load(item.uri).into(binding.confirmButton)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val root = HashUtil.inflate(parent, R.layout.list_item_selected_media, parent, false)
        // Starts at removeBtn and switches to thumbnail only once removeBtn is found, so the
        // exception names the first absent view.
        var missingId = R.id.removeBtn
        val removeBtn = findViewByIdRecursive(root, R.id.removeBtn) as ImageView?
        if (removeBtn != null) {
            missingId = R.id.thumbnail
            val thumbnail = findViewByIdRecursive(root, R.id.thumbnail) as ImageView?
            if (thumbnail != null) {
                val binding = DialogBinding(root as FrameLayout, removeBtn, thumbnail)
                return ImageViewHolder(this, binding)
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * A single instance is shared by every SelectedMediaAdapter.
         */
        private val DIFF_CALLBACK = ItemDiffCallback<Any>(9)
    }
}
