package app.editor.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.collect.dpToPx
import app.toolbox.ColorRawItem
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.ListRawColorBinding

/**
 * The colours page's swatches (ColorsFragment's list): MultiItemAdapter's colour mode, moved out.
 * A separator shows only its line; a swatch with a picture (the picker's) shows it 35 dp wide; a
 * colour is a 30 dp circle of it, the item's own with its inner ring. A tapped swatch goes to
 * [listener] with its place.
 */
class ColorListAdapter(private val listener: (ColorRawItem, Int) -> Unit) :
    ListAdapter<ColorRawItem, ColorListAdapter.ColorRawViewHolder>(Diff) {

    class ColorRawViewHolder(val binding: ListRawColorBinding) : RecyclerView.ViewHolder(binding.root)

    /** The swatches shown. */
    val list: List<ColorRawItem> get() = currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorRawViewHolder {
        val holder = ColorRawViewHolder(ListRawColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.root.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener(getItem(it), it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ColorRawViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val borderLayout = binding.borderLayout
        val colorLayout = binding.colorLayout
        val drawableRes = item.drawableRes
        borderLayout.visibility = if (!item.isSeparator) View.VISIBLE else View.GONE
        colorLayout.visibility = if (!item.isSeparator) View.VISIBLE else View.GONE
        binding.pipe.visibility = if (item.isSeparator) View.VISIBLE else View.GONE
        if (item.isSeparator) return
        val params = borderLayout.layoutParams
        if (item.hasDrawable && drawableRes != null) {
            colorLayout.visibility = View.GONE
            borderLayout.background = holder.itemView.context.getDrawable(drawableRes)
            params.width = dpToPx(35)
        } else {
            params.width = dpToPx(30)
            // The inner ring shows only on the item's own colour.
            colorLayout.visibility = if (!item.isSelected) View.GONE else View.VISIBLE
            val drawable = (holder.itemView.context.getDrawable(R.drawable.color_item_background) as GradientDrawable).mutate() as GradientDrawable
            drawable.setColor(item.color)
            borderLayout.background = drawable
        }
        borderLayout.layoutParams = params
    }

    private object Diff : DiffUtil.ItemCallback<ColorRawItem>() {
        override fun areItemsTheSame(oldItem: ColorRawItem, newItem: ColorRawItem) =
            oldItem.color == newItem.color && oldItem.isSeparator == newItem.isSeparator && oldItem.isCustom == newItem.isCustom
        override fun areContentsTheSame(oldItem: ColorRawItem, newItem: ColorRawItem) = oldItem == newItem
    }
}
