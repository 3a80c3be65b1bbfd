/*
 * Shows MotionOption rows of two kinds from one layout: separators, drawn as a pipe, and motions,
 * drawn as an icon with a title. A holder can be recycled from one kind to the other, so each bind
 * sets the visibility of all three views. New lists are diffed by Diff, and only rows whose option
 * is unequal to the old one are rebound. Each tap handler is fixed when its holder is created.
 */
package app.editor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.toolbox.MotionOption
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.ListRawTransitionBinding

/**
 * The motion page's list (MotionFragment's): MultiItemAdapter's transition rows, moved out, with
 * motions. A line shows only its pipe; a motion its icon and title, on violet with a white icon when
 * it is the layer's. A tapped row goes to [listener] with its place.
 */
class MotionListAdapter(private val listener: (MotionOption, Int) -> Unit) :
    ListAdapter<MotionOption, MotionListAdapter.MotionViewHolder>(Diff) {

    class MotionViewHolder(val binding: ListRawTransitionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MotionViewHolder {
        val holder = MotionViewHolder(ListRawTransitionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            // The adapter position is read at tap time rather than captured at bind, so it matches
            // the current list. A row at NO_POSITION ignores the tap.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener(getItem(it), it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: MotionViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.pipe.visibility = if (item.isSeparator) View.VISIBLE else View.GONE
        binding.imageLayout.visibility = if (!item.isSeparator) View.VISIBLE else View.GONE
        binding.buttonText.visibility = if (!item.isSeparator) View.VISIBLE else View.GONE
        // A separator's icon and text are left as they were, since those views are hidden for it.
        if (!item.isSeparator) {
            val context = holder.itemView.context
            binding.imageView.setImageDrawable(context.getDrawable(item.iconRes))
            binding.buttonText.setText(item.title)
            // Both branches set the background and the tint; without the else branch, a recycled
            // row would keep a selected motion's violet look.
            if (item.isSelected) {
                binding.imageLayout.setBackgroundResource(R.drawable.radius_background_violet)
                binding.imageView.setColorFilter(context.getColor(R.color.white))
            } else {
                binding.imageLayout.setBackgroundResource(R.drawable.item_background)
                binding.imageView.setColorFilter(context.getColor(R.color.n50_old))
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<MotionOption>() {
        /**
         * Identity is the type plus the kind, so a separator and a motion that share a type are
         * distinct rows.
         */
        override fun areItemsTheSame(oldItem: MotionOption, newItem: MotionOption) =
            oldItem.type == newItem.type && oldItem.isSeparator == newItem.isSeparator
        override fun areContentsTheSame(oldItem: MotionOption, newItem: MotionOption) = oldItem == newItem
    }
}
