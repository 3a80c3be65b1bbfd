/*
 * Shows the picked media as list_item_selected_media rows with Glide thumbnails; a row's remove
 * button hands its item to onRemove. The adapter never edits its own list, so a row goes away only
 * when a new list is submitted. LocalMediaDiff, also used by MediaListAdapter, matches items by id
 * and rebinds a row when equals differs.
 */
package app.tasks2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.selection.LocalMedia
import com.bumptech.glide.Glide
import com.lanrovo.jalvomex.R

/** The device media picked, each its thumbnail with a button that gives it back. */
class SelectedMediaStripAdapter(val onRemove: (LocalMedia) -> Unit) : ListAdapter<LocalMedia, SelectedMediaStripAdapter.Holder>(LocalMediaDiff) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
        val removeBtn: ImageView = view.findViewById(R.id.removeBtn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_selected_media, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.thumbnail).load(item.uri).into(holder.thumbnail)
        // The listener is replaced on every bind, so a recycled row removes the item it now shows.
        holder.removeBtn.setOnClickListener { onRemove(item) }
    }
}

/** Device media are the same item when their ids are. */
object LocalMediaDiff : DiffUtil.ItemCallback<LocalMedia>() {
    override fun areItemsTheSame(oldItem: LocalMedia, newItem: LocalMedia) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: LocalMedia, newItem: LocalMedia) = oldItem == newItem
}
