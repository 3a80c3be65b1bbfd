package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.jalvomex.R
import com.lanrovo.templates.data.models.Subcategory

/**
 * The subcategories' list of the filters (CategoryFilterView): one row a subcategory, its title
 * and the check mark of the selected one, as app/filter/adapter/SubcategoryAdapter draws its rows
 * (list_item_filter_category); a tapped row goes to [onItemClick].
 */
class SubcategoryAdapter(private val onItemClick: (Subcategory) -> Unit) :
    ListAdapter<Subcategory, SubcategoryAdapter.SubcategoryViewHolder>(Diff) {

    class SubcategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.categoryName)
        val checkbox: ImageView = view.findViewById(R.id.checkbox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryViewHolder {
        val holder = SubcategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_filter_category, parent, false))
        holder.itemView.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick(getItem(it)) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: SubcategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.title
        // Unselected rows take no room for the check mark.
        holder.checkbox.visibility = if (item.isSelected) View.VISIBLE else View.GONE
    }

    private object Diff : DiffUtil.ItemCallback<Subcategory>() {
        override fun areItemsTheSame(oldItem: Subcategory, newItem: Subcategory) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Subcategory, newItem: Subcategory) = oldItem == newItem
    }
}
