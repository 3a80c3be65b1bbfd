/*
 * Handles a long press on a list row: it reads the holder's current bound position, fetches that
 * item and passes it to the owning adapter's long-click callback, with dispatchId choosing how
 * owner and viewHolder are cast.
 */
package app.musiclist

import android.view.View
import app.delegate.BaseListAdapter
import app.delegate.ItemViewHolder
import app.list.ListAdapterWithCallback

class ItemLongClickListener(
    val viewHolder: ItemViewHolder,
    val owner: BaseListAdapter<*>,
    val dispatchId: Int,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = when (dispatchId) {
        0 -> {
            val holder = viewHolder as SimpleCardViewHolder
            val adapter = owner as SoundsAdapter

            // -1 means the holder has no bound position, so no item is fetched. Returning false
            // leaves the press unconsumed, while the other branch returns true.
            if (holder.bindingAdapterPosition != -1) {
                val item = adapter.getItem(holder.bindingAdapterPosition)
                adapter.onItemLongClick(item)
            }
            false
        }
        else -> {
            val adapter = owner as ListAdapterWithCallback
            val position = viewHolder.bindingAdapterPosition

            if (position > -1) {
                val item = adapter.getItem(position)
                adapter.onItemLongClick(item, position)
            }
            true
        }
    }
}
