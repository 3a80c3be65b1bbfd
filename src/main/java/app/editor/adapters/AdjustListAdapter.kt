/*
 * A RecyclerView list of adjustment rows. Each holder caches its views once, and the click
 * listener set at creation resolves the item at click time and passes it to the listener.
 * onBindViewHolder redraws a row entirely from its AdjustItem: selection picks the colours,
 * background and progress ring, and isModified shows the dot. Diff matches rows by adjustment
 * type, so a changed value or selection redraws that row in place.
 */
package app.editor.adapters

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.toolbox.AdjustItem
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lanrovo.jalvomex.R
import kotlin.math.abs

/**
 * The adjust page's adjustments (AdjustFragment's list): EditorListAdapter's adjust mode, moved
 * out. A row shows the adjustment's icon and title; the selected one a white icon on a circle and
 * a ring of how far it is from its default (clockwise above it); a changed one its dot. A tapped
 * row goes to [listener].
 */
class AdjustListAdapter(private val listener: (AdjustItem) -> Unit) :
    ListAdapter<AdjustItem, AdjustListAdapter.AdjustViewHolder>(Diff) {

    /**
     * Views are found once per holder. A layout without one of these ids fails here with a
     * NullPointerException, because the properties are non-null.
     */
    class AdjustViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val buttonText: TextView = view.findViewById(R.id.buttonText)
        val changedIndicator: View = view.findViewById(R.id.changedIndicator)
        val imageLayout: FrameLayout = view.findViewById(R.id.imageLayout)
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val progressCircular: CircularProgressIndicator = view.findViewById(R.id.progressCircular)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdjustViewHolder {
        val holder = AdjustViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_raw_adjust, parent, false))
        // The position is read when the row is tapped, not when it is bound, because the holder
        // may show another item by then. NO_POSITION, meaning a row that was removed or not yet
        // laid out, is ignored.
        holder.itemView.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener(getItem(it)) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: AdjustViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        // Colours are resolved from the row's own context on every bind.
        val selectedColor = context.getColor(R.color.white)
        val unSelectedColor = context.getColor(R.color.n50_old)
        val progress = item.percentage()
        if (item.isSelected) {
            holder.imageView.setColorFilter(selectedColor)
            // The title uses the grey colour whether or not the row is selected. Only the icon
            // turns white.
            holder.buttonText.setTextColor(unSelectedColor)
            holder.progressCircular.visibility = View.VISIBLE
            // The dot gets the same grey filter in both branches, so selection never changes its
            // colour.
            holder.changedIndicator.background.colorFilter = PorterDuffColorFilter(unSelectedColor, PorterDuff.Mode.SRC_IN)
            holder.imageLayout.setBackgroundResource(R.drawable.shape_icon_circle)
            // The sign sets the direction and the absolute value sets the fill. For example, 45
            // draws 45 clockwise, -20 draws 20 counterclockwise, and 0 counts as counterclockwise
            // with an empty ring.
            holder.progressCircular.indicatorDirection =
                if (progress > 0) CircularProgressIndicator.INDICATOR_DIRECTION_CLOCKWISE
                else CircularProgressIndicator.INDICATOR_DIRECTION_COUNTERCLOCKWISE
            holder.progressCircular.progress = abs(progress)
        } else {
            holder.imageView.setColorFilter(unSelectedColor)
            holder.buttonText.setTextColor(unSelectedColor)
            holder.progressCircular.visibility = View.GONE
            holder.changedIndicator.background.colorFilter = PorterDuffColorFilter(unSelectedColor, PorterDuff.Mode.SRC_IN)
            holder.imageLayout.setBackgroundResource(R.drawable.adjust_shape_circle)
        }
        holder.imageView.setImageDrawable(context.getDrawable(item.icon))
        holder.buttonText.setText(item.title)
        // Hidden rather than gone, so the dot's space is kept and rows line up whether or not they
        // changed.
        holder.changedIndicator.visibility = if (!item.isModified) View.INVISIBLE else View.VISIBLE
    }

    private object Diff : DiffUtil.ItemCallback<AdjustItem>() {
        /**
         * Rows are keyed by adjustment type, so two items of the same type count as one row.
         * Contents are compared with equals.
         */
        override fun areItemsTheSame(oldItem: AdjustItem, newItem: AdjustItem) = oldItem.type == newItem.type
        override fun areContentsTheSame(oldItem: AdjustItem, newItem: AdjustItem) = oldItem == newItem
    }
}
