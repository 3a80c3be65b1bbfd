/*
 * Shows the project's colours as cards through a ListAdapter, which diffs each submitted list on a
 * background thread. The sheet's colour choices use a plain adapter over a fixed list. Both
 * adapters forward taps to the callback given at construction.
 */
package colorui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemCustomColorBinding
import app.colorpicker.ColorItem

/**
 * The custom colours' page (CustomColorsFragment): a card a project colour, its colour and its name; a
 * tapped card goes to [onClick] with the colour and its index.
 */
class CustomColorsAdapter(private val onClick: (ColorItem, Int) -> Unit) :
    ListAdapter<ColorItem, CustomColorsAdapter.Holder>(Diff) {

    class Holder(val binding: ListItemCustomColorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(ListItemCustomColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        /**
         * The listener is set once per holder and reads the position at tap time, so it stays
         * correct after moves. A tap at NO_POSITION, such as during removal, is ignored.
         */
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick(getItem(position), position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // parseColor throws IllegalArgumentException for a string it cannot read, and no fallback
        // is applied here.
        holder.binding.color.setCardBackgroundColor(Color.parseColor(item.hex))
        holder.binding.colorDescription.text = item.name
        holder.itemView.contentDescription = item.hex
    }

    private object Diff : DiffUtil.ItemCallback<ColorItem>() {
        /**
         * Cards are matched by name alone, so two colours with the same name, such as two with
         * empty names, count as one item. equals then decides whether that card rebinds.
         */
        override fun areItemsTheSame(oldItem: ColorItem, newItem: ColorItem) = oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: ColorItem, newItem: ColorItem) = oldItem == newItem
    }
}

/** The sheet's colours (the user's, the suggested; hex without '#'): a swatch each; a tapped one goes to [onClick]. */
class ColorSwatchAdapter(private val colors: List<String>, private val onClick: (String) -> Unit) :
    RecyclerView.Adapter<ColorSwatchAdapter.Holder>() {

    class Holder(val view: android.view.View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = (40 * parent.resources.displayMetrics.density).toInt()
        return Holder(android.view.View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(size, size) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val hex = colors[position]
        // The stored strings lack '#', which is added here: "ff8800" is parsed as "#ff8800".
        holder.view.setBackgroundColor(Color.parseColor("#$hex"))
        holder.view.contentDescription = "#$hex"
        holder.view.setOnClickListener { onClick(hex) }
    }
}
