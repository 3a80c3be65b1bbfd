/*
 * Shows each color item as a card filled with its hex color and labelled with its name, and passes
 * the tapped card's view holder to onItemClick.
 */
package app.colorpicker

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.databinding.ListItemCustomColorBinding

class CustomColorsAdapter(
    private val onItemClick: ( CardViewHolder) -> Unit
) : ListAdapter<ColorItem, CardViewHolder>(diffUtil) {

   override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
          val item = getItem(position)
          // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
          // a hex without the leading #.
          val cSelected = Color.parseColor(item.hex)
          holder.binding.color.setCardBackgroundColor(cSelected)
          holder.binding.colorDescription.text = item.name


      }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
          val binding = ListItemCustomColorBinding.inflate(LayoutInflater.from(parent.context),parent,false)
          return CardViewHolder(binding).apply {
              itemView.setOnClickListener { onItemClick(this) }

          }

      }


}
