/*
 * Shows media folders as rows from list_row_media_folders: Glide loads the first item of each
 * folder as its thumbnail, beside the folder's name and count. Submitted lists are compared
 * through Diff, and a tap on a row passes the row's adapter position, boxed as Any?, to
 * onItemClick.
 */
package app.tasks2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.selection.FolderData
import com.bumptech.glide.Glide
import com.lanrovo.jalvomex.R

/** The device's media folders, each its first item, name and count; a tap hands on its position. */
class FolderListAdapter(val onItemClick: (Any?) -> Unit) : ListAdapter<FolderData, FolderListAdapter.Holder>(Diff) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById(R.id.photo)
        val folderName: TextView = view.findViewById(R.id.folderName)
        val itemCount: TextView = view.findViewById(R.id.itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_media_folders, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val folder = getItem(position)
        Glide.with(holder.photo).load(folder.folderItemList.firstOrNull()?.uri).into(holder.photo)
        holder.folderName.text = folder.name
        holder.itemCount.text = folder.count.toString()
        // The position is read when the tap happens, so it follows moves made since binding; a row
        // no longer in the adapter gives RecyclerView.NO_POSITION, which is -1.
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    object Diff : DiffUtil.ItemCallback<FolderData>() {
        /**
         * A matching id keeps the row as the same item; equals then decides whether it is rebound.
         */
        override fun areItemsTheSame(oldItem: FolderData, newItem: FolderData) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: FolderData, newItem: FolderData) = oldItem == newItem
    }
}
