/*
 * Shows each ColorPresetItem as a card holding a row of equal-width color swatches, stroked when
 * the preset is selected. l inflates the card, checks that colorRow exists and wires the click,
 * while j rebuilds the swatches from the item at the given position. The row is cleared and
 * refilled on every bind, so a recycled holder never keeps another preset's colors.
 */
package app.colors

import app.compose.a_2
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.adapter.ItemDiffCallback
import app.binding.GifPreviewBinding
import app.coroutine.ActionDispatcher
import app.editor.callbacks2.CallbackDispatcher
import app.task.ClickDispatcher
import com.google.android.material.card.MaterialCardView
import com.lanrovo.jalvomex.R
import app.delegate.l0_2

internal class ColorPresetsAdapter(private val listener: CallbackDispatcher) :
    l0_2<ColorPresetItem, StickerLayer>(ItemDiffCallback(4)) {
    override fun l(viewGroup: ViewGroup, value: Int): StickerLayer {
        val colorView = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_color_preset, viewGroup, false)
        // If the layout lacks colorRow, this throws a NullPointerException whose message carries
        // the resource name, so the missing view can be identified.
        val colorRow = a_2.p(colorView, R.id.colorRow) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${colorView.resources.getResourceName(R.id.colorRow)}"
            )
        val cardView = colorView as MaterialCardView
        return StickerLayer(GifPreviewBinding(cardView, colorRow)).also {
            it.a.setOnClickListener(ClickDispatcher(23, ActionDispatcher(it, 27, this)))
        }
    }

    override fun j(holder: StickerLayer, position: Int) {
        val lastProjectItem = t(position)!!
        val rootCard = holder.binding.root as MaterialCardView
        (holder.binding.gifView as LinearLayout).removeAllViews()
        // value is a List<*>, and each entry is used as a color string that Color.parseColor must
        // accept. An unknown format makes parseColor throw IllegalArgumentException.
        @Suppress("UNCHECKED_CAST") val colors = lastProjectItem.value as List<String>
        for (color in colors) {
            val colorView = MaterialCardView(rootCard.context, null)
            (holder.binding.gifView as LinearLayout).addView(colorView)
            colorView.setCardElevation(0f)
            colorView.setRadius(holder.cornerRadius)
            colorView.setStrokeColor(-7829368)
            colorView.setStrokeWidth(1)
            val parsedColor = Color.parseColor(color)
            ((colorView.layoutParams ?: throw NullPointerException(
                "null cannot be cast to non-null type android.widget.LinearLayout.LayoutParams"
            )) as LinearLayout.LayoutParams).also {
                // addView has already given the swatch LinearLayout params, so they are adjusted
                // in place. Weight 1 with width 0 splits the row evenly, e.g. four colors each
                // take a quarter of the width minus the margins.
                it.weight = 1f
                it.width = 0
                it.height = holder.itemHeight
                it.setMargins(holder.horizontalMargin, holder.verticalMargin, holder.horizontalMargin, holder.verticalMargin)
            }.also { layoutParams ->
                colorView.layoutParams = layoutParams
            }
            colorView.setCardBackgroundColor(parsedColor)
        }
        // Only the outer card's stroke marks selection. Both branches set a width because a
        // recycled holder may still carry the previous item's stroke.
        if (lastProjectItem.selected) {
            rootCard.setStrokeWidth(holder.selectedStrokeWidth)
        } else {
            rootCard.setStrokeWidth(0)
        }
    }
}
