/*
 * Routes a long press on a list row to its adapter's onItemLongClick, reading the row's position
 * at the moment of the press. The kind value decides which holder and adapter types the casts
 * expect, so a mismatched kind fails with a ClassCastException.
 */
package app.music2

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import items.ItemListAdapter
import items.ItemListViewHolder

class ItemLongClickListener(
    private val viewHolder: RecyclerView.ViewHolder,
    private val adapter: ListAdapter<*, *>,
    private val kind: Int
) : View.OnLongClickListener {

    // kind 0 serves SoundListAdapter, any other kind serves ItemListAdapter
    override fun onLongClick(view: View): Boolean {
        when (kind) {
            0 -> {
                val holder = viewHolder as ItemViewHolder
                val soundAdapter = adapter as SoundListAdapter
                // A holder that no longer has a position, for example during a removal animation,
                // skips the callback.
                if (holder.c() != RecyclerView.NO_POSITION) {
                    val item = soundAdapter.currentList[holder.c()]
                    soundAdapter.onItemLongClick(item!!)
                }
                // Returning false leaves the long press unconsumed, so other long-click handling
                // can still run; the other branch returns true.
                return false
            }
            else -> {
                val holder = viewHolder as ItemListViewHolder
                val listAdapter = adapter as ItemListAdapter
                val position = holder.c()
                // Only a position of -1 is skipped; the press is still reported as consumed.
                if (position > -1) {
                    listAdapter.onItemLongClick(listAdapter.currentList[position], position)
                }
                return true
            }
        }
    }
}
