/*
 * Shows color presets in a diffing list. Each row is a card filled with one cube per hex color and
 * outlined when the preset is selected. onCreateViewHolder inflates the row and wires clicks to a
 * dispatch listener built around the holder and this adapter. onBindViewHolder rebuilds the cubes
 * on every bind.
 */
package app.colorpicker

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import app.dispatch.ClickListener
import app.dispatch.DispatchLambda
import app.editor.DispatchingClickListener
import app.tasks2.ItemDiffCallback
import app.util5.AppUtils
import rowbinding.ColorPresetRowBinding
import com.google.android.material.card.MaterialCardView
import com.lanrovo.jalvomex.R
import ui.scroll.DiffListAdapter
import v4.HashUtils

class ColorPresetAdapter(clickListener: ClickListener) : DiffListAdapter<ColorPresetItem, ColorCubeViewHolder>(ItemDiffCallback<ColorPresetItem>(4)) {
    val clickListener = clickListener

    override fun onBindViewHolder(holder: ColorCubeViewHolder, position: Int) {
        val colorPresetItem: ColorPresetItem = getItem(position)!!
        val binding = holder.binding
        val row = binding.row as LinearLayout
        val card = binding.card as MaterialCardView
        // Holders are recycled, so cubes from the previous item are removed first.
        row.removeAllViews()
        card.apply {
            for (str in colorPresetItem.value) {
                val cubeHolder = MaterialCardView(context, null).also {
                    // The cube joins the row before its layout params are read, so they are the
                    // LinearLayout.LayoutParams the row assigns, which the cast below relies on.
                    row.addView(it)
                    it.cardElevation = 0f
                    it.radius = holder.cubeCornerRadius
                    it.strokeColor = Color.GRAY
                    it.strokeWidth = 1
                }
                // Color.parseColor throws IllegalArgumentException for a string it can't parse.
                val color = Color.parseColor(str)
                cubeHolder.layoutParams = (cubeHolder.layoutParams as LinearLayout.LayoutParams).apply {
                    // Width 0 with weight 1 splits the row evenly: 4 colors give each cube a
                    // quarter of the row, less margins.
                    weight = 1.0f
                    width = 0
                    height = holder.cubeSize
                    setMargins(holder.cubeMargin, holder.cubeVerticalMargin, holder.cubeMargin, holder.cubeVerticalMargin)
                }
                cubeHolder.setCardBackgroundColor(color)
            }
        }
        if (colorPresetItem.isSelected) {
            card.strokeWidth = holder.cubeElevation
        } else {
            card.strokeWidth = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorCubeViewHolder {
        val viewInflate = HashUtils.inflate(parent, R.layout.list_item_color_preset, parent, false)
        // A layout without colorRow fails at once, naming the missing ID.
        val colorRow = AppUtils.findViewByIdRecursive(viewInflate, R.id.colorRow) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(viewInflate.resources.getResourceName(R.id.colorRow)))
        return ColorCubeViewHolder(ColorPresetRowBinding(viewInflate as MaterialCardView, colorRow))
                    .also {
                        it.itemView.setOnClickListener(
                            DispatchingClickListener(4, DispatchLambda(it, 9, this))
                        )
                    }
    }
}
