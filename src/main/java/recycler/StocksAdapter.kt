/*
 * Binds a list of MediaFile results to rows whose layout follows layoutMode, with Glide loading
 * each preview and selectedIds marking the chosen ones. When a new list is submitted, the Diff
 * callback matches rows by id and rebinds only those whose content changed. Changing layoutMode or
 * selectedIds rebinds every row instead, since neither is part of the items the differ compares.
 */
package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaFile
import app.tasks2.StocksLayoutMode
import com.bumptech.glide.Glide
import com.lanrovo.jalvomex.R

/**
 * The stock tab's results: each photo or clip its preview (a clip with its length); a tap selects
 * it, a long tap previews it.
 */
class StocksAdapter(
    val onItemClick: (MediaFile) -> Unit,
    val onPreviewClick: (MediaFile) -> Unit,
) : ListAdapter<MediaFile, StocksAdapter.Holder>(Diff) {
    /** Tiles in a grid, or one row a result in a list: each its own row layout. */
    var layoutMode: StocksLayoutMode = StocksLayoutMode.Grid
        set(value) {
            field = value
            // Every row is rebound, so each row's view type is read again from the new mode.
            notifyItemRangeChanged(0, itemCount)
        }

    /**
     * Ids of the chosen results; a row shows its selectLayout only while its item's id is in this
     * set.
     */
    var selectedIds: Set<Long> = emptySet()
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.findViewById(R.id.preview)
        val duration: TextView = view.findViewById(R.id.durationTextView)
        val selectLayout: View = view.findViewById(R.id.selectLayout)
    }

    /**
     * The view type is the mode's ordinal, so grid tiles and list rows never share a recycled
     * holder.
     */
    override fun getItemViewType(position: Int): Int = layoutMode.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Any view type other than List's ordinal gets the grid layout.
        val layout = if (viewType == StocksLayoutMode.List.ordinal) R.layout.list_row_stocks_linear else R.layout.list_row_stocks_grid
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // Falls back to the file's path when it has no thumbnail.
        Glide.with(holder.preview).load(item.thumbnail ?: item.path).into(holder.preview)
        holder.duration.visibility = if (item.duration != null) View.VISIBLE else View.GONE
        // Reads the duration as milliseconds: 75000 gives 75000 / 60000 = 1 minute and 75 % 60 =
        // 15 seconds, shown as "1:15". The text is null when there is no duration.
        holder.duration.text = item.duration?.let { "%d:%02d".format(it / 60000, it / 1000 % 60) }
        holder.selectLayout.visibility = if (item.id in selectedIds) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onItemClick(item) }
        // Returning true consumes the long press, so no click fires after it.
        holder.itemView.setOnLongClickListener { onPreviewClick(item); true }
    }

    object Diff : DiffUtil.ItemCallback<MediaFile>() {
        override fun areItemsTheSame(oldItem: MediaFile, newItem: MediaFile) = oldItem.id == newItem.id
        /**
         * Whole-item equality decides whether a row with the same id must be rebound.
         */
        override fun areContentsTheSame(oldItem: MediaFile, newItem: MediaFile) = oldItem == newItem
    }
}
