/*
 * Shows a list of Screen rows, each with a thumbnail loaded with Coil from its path, its 1-based
 * place and its length, and wires a row tap to onEdit and the delete button to onDelete. Diff
 * matches rows by id and redraws a row only when its Screen is no longer equal.
 */
package app.music2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import java.util.Locale

/**
 * The Preview tab's scenes (list_row_scenes_list): each one's picture, place and length; a tap opens it
 * ([onEdit]), its delete button deletes it ([onDelete]).
 */
class CallbackAdapter(
    private val onEdit: (Screen, Int, View) -> Unit,
    private val onDelete: (Screen) -> Unit,
) : ListAdapter<Screen, CallbackAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.scenesListItemThumb)
        val number: TextView = view.findViewById(R.id.timelineTextPosition)
        val duration: TextView = view.findViewById(R.id.scenesDuration)
        val delete: View = view.findViewById(R.id.deleteButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_scenes_list, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val screen = getItem(position)
        holder.thumb.load(screen.path)
        holder.number.text = (position + 1).toString()
        // A null duration shows "0.0s". Locale.US keeps the dot as the decimal mark, so 3.0 shows
        // "3.0s" on every device locale.
        holder.duration.text = String.format(Locale.US, "%.1fs", screen.duration ?: 0.0)
        // The position is read when the row is tapped, not when it is bound, so it follows any
        // moves made since binding.
        holder.itemView.setOnClickListener { onEdit(screen, holder.bindingAdapterPosition, holder.itemView) }
        holder.delete.setOnClickListener { onDelete(screen) }
    }

    /**
     * Same id means the same row; full equality decides whether it needs rebinding.
     */
    private object Diff : DiffUtil.ItemCallback<Screen>() {
        override fun areItemsTheSame(oldItem: Screen, newItem: Screen) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Screen, newItem: Screen) = oldItem == newItem
    }
}
