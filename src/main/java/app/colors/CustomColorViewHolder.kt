/*
 * Item holder keeping a dialog binding and its hex color click callback, rooted at the binding's
 * layout.
 */
package app.colors

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DialogBinding
import app.delegate.ItemViewHolder

class CustomColorViewHolder(
    val binding: DialogBinding,
    val onColorItemClick: HexColorCallback,
) : ItemViewHolder(binding.rootView as ConstraintLayout)
