/*
 * Shows FilterGroupItem tabs from lists given to submitList, which ListAdapter diffs with Diff off
 * the main thread so that only changed tabs are rebound. The tap handler is attached once per
 * holder when it is created and reads the holder's position at tap time, so a reused holder never
 * needs a new listener.
 */
package app.editor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.toolbox.FilterGroupItem
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.ListFilterGroupBinding

/**
 * The filter panel's group tabs (FilterFragment's group list): MultiItemAdapter's category-tab
 * mode, moved out. A tab shows its group's title, white when it is the group shown; a tapped tab
 * goes to [listener].
 */
class FilterGroupAdapter(private val listener: (Any?) -> Any?) :
    ListAdapter<FilterGroupItem, FilterGroupAdapter.FilterGroupViewHolder>(Diff) {

    class FilterGroupViewHolder(val binding: ListFilterGroupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterGroupViewHolder {
        val holder = FilterGroupViewHolder(ListFilterGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.root.setOnClickListener {
            // The position is read when tapped, so it stays right after inserts or moves.
            // NO_POSITION means the row is being removed or is not laid out yet, and the tap is
            // dropped. The listener's return value is ignored.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener(getItem(it)) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: FilterGroupViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        binding.proIcon.visibility = View.GONE
        binding.group.text = holder.itemView.resources.getString(item.title)
        // The colour is set both ways on every bind, so a recycled tab never keeps another tab's
        // white highlight.
        binding.group.setTextColor(holder.itemView.context.getColor(if (item.isSelected) R.color.white else R.color.n400_old))
    }

    private object Diff : DiffUtil.ItemCallback<FilterGroupItem>() {
        /**
         * Identity is the name alone, so a tab whose isSelected flips is the same item, and its
         * inequal contents rebind it in place.
         */
        override fun areItemsTheSame(oldItem: FilterGroupItem, newItem: FilterGroupItem) = oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: FilterGroupItem, newItem: FilterGroupItem) = oldItem == newItem
    }
}
