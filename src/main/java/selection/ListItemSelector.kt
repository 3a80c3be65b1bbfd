/*
 * Lists every start-project action type as a tappable row. Each row is inflated and given its
 * click listener once, in onCreateViewHolder; onBindViewHolder then fills its views, and a tap
 * maps the holder's current position back into items to find the type handed to onSelect.
 */
package selection

import actiontypes.StartProjectActionType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.jalvomex.R

/**
 * The customize screen's list (CustomizeSceneFragment): a row a start-project action type, its icon,
 * title and description (as adapters.MultiViewAdapter binds its start-project rows); a tapped row
 * hands its type to [onSelect].
 */
class ListItemSelector(val onSelect: (StartProjectActionType) -> Unit) : RecyclerView.Adapter<ListItemSelector.RowHolder>() {
    /**
     * Every enum entry, in declaration order, so the row count always equals the number of
     * entries.
     */
    val items: List<StartProjectActionType> = StartProjectActionType.entries

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.leadingIconImageView)
        val title: TextView = view.findViewById(R.id.itemTitleTextView)
        val description: TextView = view.findViewById(R.id.itemDescriptionTextView)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val holder = RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.start_project_action_type_item, parent, false))
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so a reused holder hands on the row it shows now;
            // NO_POSITION, a row not yet placed or already removed, is ignored.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onSelect(items[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // Every row gets the same icon, title and description; only the type a tap hands on
        // depends on the position.
        holder.icon.setImageResource(R.drawable.ic_select_scenes)
        holder.title.setText(R.string.select_scenes_title)
        holder.description.setText(R.string.select_scenes_description)
    }
}
