/*
 * Turns each ScreenListItem into a list_row_scenes_list row, taking the thumbnail, place, length,
 * premium mark and selection buttons from the item alone. ListAdapter diffs every submitted list
 * through Diff. It matches rows by scene id and rebinds only those whose item changed, so a change
 * of selection rebinds the old and the new selected rows. Every tap goes to listener with the item
 * bound at that moment.
 */
package com.lanrovo.videoeditor.ui.screen.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.project.sync2.DurationCalculator
import callbacks.ViewModelProviderImpl
import coil.load
import com.lanrovo.jalvomex.R
import java.util.Locale

/**
 * The scene list's rows (list_row_scenes_list): each scene's thumbnail, place and length, its premium
 * mark, and, while selected, its edit, duplicate and delete buttons; the row's taps go to [listener].
 */
class ScreenListAdapter(val listener: ViewModelProviderImpl<ScreenListItem>) :
    ListAdapter<ScreenListItem, ScreenListAdapter.RowHolder>(Diff) {

    /**
     * Each view is looked up once, when the row is inflated, so binding only sets values. An id
     * missing from list_row_scenes_list makes findViewById return null, and assigning it to these
     * non-null properties throws.
     */
    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.scenesListItemThumb)
        val number: TextView = view.findViewById(R.id.timelineTextPosition)
        val duration: TextView = view.findViewById(R.id.scenesDuration)
        val durationContainer: View = view.findViewById(R.id.scenesDurationContainer)
        val premiumBadge: View = view.findViewById(R.id.premiumBadge)
        val buttons: View = view.findViewById(R.id.twoButtonsLayout)
        val selectedLayer: View = view.findViewById(R.id.selectedScenesLayer)
        val editButton: View = view.findViewById(R.id.timelineEditBtn)
        val deleteButton: View = view.findViewById(R.id.deleteButton)
        val duplicateButton: View = view.findViewById(R.id.duplicateButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_scenes_list, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position)
        val screen = item.screen
        // The name comes from the place, not the scene id, so it is unique per row but follows the
        // position after a move.
        holder.thumb.transitionName = "item_screen_transition_${item.number}"
        holder.thumb.load(screen.path)
        // Shown from 1.
        holder.number.text = (item.number + 1).toString()
        val seconds = DurationCalculator.screenDuration(screen)
        holder.duration.text = String.format(Locale.US, "%.1fs", seconds)
        // A length of exactly zero hides the whole box rather than showing 0.0s; 2.25 seconds
        // shows as 2.3s.
        holder.durationContainer.visibility = if (seconds == 0.0) View.GONE else View.VISIBLE
        holder.premiumBadge.visibility = if (screen.isPremium) View.VISIBLE else View.GONE
        val shown = if (item.selected) View.VISIBLE else View.GONE
        holder.buttons.visibility = shown
        holder.selectedLayer.visibility = shown
        holder.editButton.visibility = shown
        // Edit and the selection layer follow selection alone, while delete and duplicate also
        // need the item's own flag.
        holder.deleteButton.visibility = if (item.selected && item.canDelete) View.VISIBLE else View.GONE
        holder.duplicateButton.visibility = if (item.selected && item.canDuplicate) View.VISIBLE else View.GONE
        // Listeners are set on every bind because holders are reused, and each one captures this
        // bind's item.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.thumb.setOnClickListener { listener.onItemClick(item) }
        holder.editButton.setOnClickListener { listener.onEditClick(item) }
        holder.deleteButton.setOnClickListener { listener.onDeleteClick(item) }
        holder.duplicateButton.setOnClickListener { listener.onDuplicateClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<ScreenListItem>() {
        /**
         * Scenes whose ids are both null count as the same item.
         */
        override fun areItemsTheSame(oldItem: ScreenListItem, newItem: ScreenListItem) = oldItem.screen.id == newItem.screen.id
        /**
         * ScreenListItem is a data class, so this compares all its constructor fields, the screen
         * by its own equals.
         */
        override fun areContentsTheSame(oldItem: ScreenListItem, newItem: ScreenListItem) = oldItem == newItem
    }
}
