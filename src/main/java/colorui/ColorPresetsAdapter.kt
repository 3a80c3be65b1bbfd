/*
 * Builds each preset row in code as a horizontal strip with one equally wide view per colour. Rows
 * come from the public items list, which the adapter reads directly, so whoever changes that list
 * must also call the notify methods.
 */
package colorui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.ui.colors.ColorPresetItem

/**
 * The presets' rows (ColorPresetsFragment): each a strip of its colours, the selected one framed; a
 * tapped row goes to [onClick].
 */
class ColorPresetsAdapter(private val onClick: (ColorPresetItem) -> Unit) : RecyclerView.Adapter<ColorPresetsAdapter.Holder>() {

    val items = ArrayList<ColorPresetItem>()

    class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Converts 48dp to pixels; at density 2.0 the row is 96 px tall.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * resources.displayMetrics.density).toInt())
            id = R.id.colorPresetRow
        }
        return Holder(row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Holders are recycled, so the previous preset's swatches are cleared before this one's
        // are added.
        holder.row.removeAllViews()
        item.colors.forEach { hex ->
            holder.row.addView(View(holder.row.context).apply {
                // An unparsable colour string is drawn grey rather than throwing.
                setBackgroundColor(runCatching { Color.parseColor(hex) }.getOrDefault(Color.GRAY))
                contentDescription = hex
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        holder.row.isSelected = item.isSelected
        // The selected row gets 8 px of padding on every side, which shrinks its strip inside the
        // row.
        holder.row.setPadding(if (item.isSelected) 8 else 0, if (item.isSelected) 8 else 0, if (item.isSelected) 8 else 0, if (item.isSelected) 8 else 0)
        holder.row.setOnClickListener { onClick(item) }
    }
}
