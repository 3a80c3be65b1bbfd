package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.toolbox.FilterItem
import com.bumptech.glide.Glide
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.ListFilterItemBinding
import java.util.Locale

/**
 * The filters of the filter panel (FilterFragment's item list), drawn as MultiItemAdapter's filter
 * rows: the thumbnail, the name in capitals (white when selected, with the border), and a divider
 * on the first filter of each group. A tapped filter goes to [listener].
 */
class FilterItemAdapter(private val listener: (Any?) -> Any?) :
    ListAdapter<FilterItem, FilterItemAdapter.FilterItemViewHolder>(Diff) {

    class FilterItemViewHolder(val binding: ListFilterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        val holder = FilterItemViewHolder(ListFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.root.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener(getItem(it)) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        val res = holder.itemView.resources
        Glide.with(binding.image).load(item.thumbnail).into(binding.image)
        binding.border.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        binding.name.setTextColor(res.getColor(if (item.isSelected) R.color.white else R.color.n300_old, null))
        binding.name.text = item.displayName.orEmpty().uppercase(Locale.ROOT)
        // The first filter of each group shows the divider.
        val groupStart = currentList.indexOfFirst { it.groupName == item.groupName }
        binding.divider.visibility = if (groupStart == position) View.VISIBLE else View.GONE
    }

    private object Diff : DiffUtil.ItemCallback<FilterItem>() {
        override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem) = oldItem.filePath == newItem.filePath
        override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem) = oldItem == newItem
    }
}
