/*
 * Shows ToolItem buttons, each with an icon, a title and a new badge, and hands the tapped item to
 * the listener. The tap handler is set once per holder and looks up the item by the holder's
 * current position, so it gets the item shown at that moment. Lists are diffed with
 * ToolItemDiffCallback.
 */
package app.editor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.toolbox.ToolItem
import com.lanrovo.jalvomex.databinding.ListRawToolBinding

/**
 * The toolbox's tool buttons: MultiItemAdapter's tool rows (its ToolClickListener constructor,
 * adapterType 3), moved out. A tapped row hands its ToolItem to the listener.
 */
class ToolItemAdapter(
    val listener: (ToolItem) -> Unit,
) : ListAdapter<ToolItem, ToolViewHolder>(ToolItemDiffCallback()) {
    /**
     * Widens ListAdapter's protected getItem to public, so code holding the adapter can read an
     * item by its position.
     */
    public override fun getItem(position: Int): ToolItem = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
                val bind: ListRawToolBinding =
                    ListRawToolBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
                val viewHolder: ToolViewHolder = ToolViewHolder(bind)
                viewHolder.binding.root
                    .setOnClickListener {
                // ClickDispatcher2 kind 9
                if (viewHolder.bindingAdapterPosition != -1) {
                    listener.invoke(getItem(viewHolder.bindingAdapterPosition))
                }
                    }
                return viewHolder
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
                val binding: ListRawToolBinding = holder.binding
                val item: ToolItem = getItem(position)
                binding.imageView.setImageDrawable(holder.itemView.getContext().getDrawable(item.icon))
                // The badge is set both ways on every bind, so a recycled row never shows a stale
                // one.
                binding.newMark.setVisibility(if (item.isNew) View.VISIBLE else View.GONE)
                binding.buttonText.setText(item.title)
    }
}

/** Tool rows are the same when their items are equal (ItemDiffCallback type 0, moved out). */
class ToolItemDiffCallback : DiffUtil.ItemCallback<ToolItem>() {
    /**
     * Identity is plain equality, so an edited ToolItem counts as a removal plus an insertion
     * rather than an in-place change. areContentsTheSame is reached only for equal items, where it
     * is always true.
     */
    override fun areItemsTheSame(oldItem: ToolItem, newItem: ToolItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ToolItem, newItem: ToolItem): Boolean = oldItem == newItem
}
