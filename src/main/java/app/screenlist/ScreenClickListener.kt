/*
 * Routes a click on one screen-list row either to the adapter's selection state or to its
 * ScreenActions listener, based on the type code fixed at construction. Item and container clicks
 * both go through ScreenListAdapter.setSelectedPosition. That call either selects the row or, if
 * the row is already selected, reports a screen click. The other types call the listener with the
 * item at the holder's current position.
 */
package app.screenlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScreenClickListener(
    val adapter: ScreenListAdapter,
    val holder: ScreenViewHolder,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            ITEM_CLICK -> ScreenListAdapter.setSelectedPosition(adapter, holder.position())
            CONTAINER_CLICK -> ScreenListAdapter.setSelectedPosition(adapter, holder.position())
            DURATION_CLICK -> adapter.listener.onScreenClick(
                adapter.getItem(holder.position()),
                holder.position()
            )
            ITEM_EDIT_BUTTON_CLICK ->
                adapter.listener.onEditClick(adapter.getItem(holder.position()))
            DELETE_BUTTON_CLICK -> {
                // Both selection fields are cleared even when the holder has no position, so the
                // next tap starts a fresh selection.
                adapter.selectedPosition = RecyclerView.NO_POSITION
                adapter.previousPosition = RecyclerView.NO_POSITION
                // The delete callback is skipped when position() returns NO_POSITION, since
                // getItem would then get -1.
                if (holder.position() != RecyclerView.NO_POSITION) {
                    adapter.listener.onDeleteClick(
                        adapter.getItem(holder.position())
                    )
                }
            }
            else -> {
                // Any other type, including REPLACE_BUTTON_CLICK, reports the holder's previous
                // position rather than its current one.
                adapter.listener.onScreenClick(
                    adapter.getItem(holder.position()),
                    holder.previousPosition()
                )
            }
        }
    }

    companion object {
        internal const val ITEM_CLICK = 0
        internal const val CONTAINER_CLICK = 1
        internal const val DURATION_CLICK = 2
        internal const val ITEM_EDIT_BUTTON_CLICK = 3
        internal const val DELETE_BUTTON_CLICK = 4
        internal const val REPLACE_BUTTON_CLICK = 5
    }
}
