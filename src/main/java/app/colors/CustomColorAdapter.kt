/*
 * Shows ColorItem rows as a colored card plus a description. onCreateViewHolder inflates the row,
 * finds both required child views, throws if either is missing and wires the row click to the
 * listener. onBindViewHolder parses the item's hex string into the card color and sets the
 * description text.
 */
package app.colors

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import app.adapter.ItemDiffCallback
import app.binding.ListItemCustomColorBinding
import app.compose.findViewByIdRecursive
import app.listeners.ColorClickListener
import app.views.ViewInflater
import com.google.android.material.card.MaterialCardView
import com.lanrovo.jalvomex.R

/**
 * Shows the project colors as a card with the color and its description.
 */
class CustomColorAdapter(
    val colorClickListener: ColorClickListener
) : ListAdapter<ColorItem, ItemViewHolder>(ItemDiffCallback(5)) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item: ColorItem = getItem(position)
        // Color.parseColor throws IllegalArgumentException on a malformed string, so item.hex must
        // carry the leading '#', which TimelineBuilder.colors adds.
        val parseColor = Color.parseColor(item.hex)
        val binding = holder.binding
        (binding.color as MaterialCardView).setCardBackgroundColor(parseColor)
        (binding.colorDescription as TextView).text = item.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.list_item_custom_color, parent, false)
        // missingId follows the lookup in progress, so the exception names whichever required view
        // was not found.
        var missingId = R.id.color
        val colorView = findViewByIdRecursive(view, R.id.color) as MaterialCardView?
        if (colorView != null) {
            missingId = R.id.colorDescription
            val descriptionView = findViewByIdRecursive(view, R.id.colorDescription) as TextView?
            if (descriptionView != null) {
                val binding = ListItemCustomColorBinding(view as MaterialCardView, colorView, descriptionView)
                val holder = ItemViewHolder(binding)
                val itemView = holder.itemView
                // The position is read when the click happens rather than when the holder is
                // created, so it reflects later list changes; it is RecyclerView.NO_POSITION (-1)
                // if the holder is no longer bound.
                val onItemClick: () -> Unit = { colorClickListener.onColorClick(holder.bindingAdapterPosition) }
                itemView.setOnClickListener { onItemClick() }
                return holder
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
