package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.SwitchFunction
import card.ItemCard
import coil.load
import com.lanrovo.jalvomex.R

/**
 * A selectable sheet's rows (moved out of the merged MultiViewAdapter, its kind 0): each card's
 * title and picture in an item_selectable row; a tap hands the card to [onClick]
 * (BaseSelectableBottomSheetDialogFragment's SwitchFunction).
 */
class SelectableItemsAdapter(private val onClick: SwitchFunction) : RecyclerView.Adapter<SelectableItemsAdapter.Holder>() {

    val items = ArrayList<ItemCard>()

    private lateinit var context: Context
    private lateinit var layoutInflater: LayoutInflater

    override fun getItemCount(): Int = items.size

    // The context and inflater come from the list the adapter is attached to.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        context = recyclerView.context
        layoutInflater = LayoutInflater.from(recyclerView.context)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.titleView.text = context.getString(item.title)
        // A card without a picture shows its title alone.
        if (item.url == null) {
            holder.iconView.visibility = View.GONE
        } else {
            holder.iconView.visibility = View.VISIBLE
            holder.iconView.load(item.url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = layoutInflater.inflate(R.layout.item_selectable, parent, false)
        return Holder(view)
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatTextView = view.findViewById(R.id.itemTitleTextView)
        val iconView: ImageView = view.findViewById(R.id.leadingIconImageView)

        init {
            view.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(items[position])
            }
        }
    }
}
