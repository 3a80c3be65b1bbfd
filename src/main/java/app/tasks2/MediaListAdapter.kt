/*
 * Fills each grid cell with a CENTER_CROP ImageView made in code, loads the item's uri through
 * Glide and draws selected items at half alpha; a tap hands the item bound at that time to
 * onItemClick.
 */
package app.tasks2

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.selection.LocalMedia
import com.bumptech.glide.Glide

/** The device's photos and videos in a grid, a picked one dimmed; a tap goes to [onItemClick]. */
class MediaListAdapter(val onItemClick: (LocalMedia) -> Unit) : ListAdapter<LocalMedia, MediaListAdapter.Holder>(LocalMediaDiff) {
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context)
        /**
         * The height is a third of the parent's width when the holder is made; a parent not yet
         * measured (width 0) gives zero-height cells.
         */
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.width / 3)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.image).load(item.uri).into(holder.image)
        holder.image.alpha = if (item.isSelected) 0.5f else 1f
        holder.image.setOnClickListener { onItemClick(item) }
    }
}
