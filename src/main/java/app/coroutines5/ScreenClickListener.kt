/*
 * Handles clicks on one screen list row, where action picks what is sent to the adapter or its
 * host, mostly using the holder's c() value. Actions 0 and 1 both go through onItemClick. Action 2
 * and any other unlisted value report a screen action, 3 reports a long click and 4 reports a
 * drop.
 */
package app.coroutines5

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScreenClickListener(
    val adapter: ScreenListAdapter,
    val holder: ScreenViewHolder,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                adapter.onItemClick(holder.c())
            }
            1 -> {
                adapter.onItemClick(holder.c())
            }
            2 -> {
                adapter.host.onScreenAction(
                    adapter.t(holder.c()) as ScreenListItem,
                    holder.c()
                )
            }
            3 -> {
                adapter.host.onItemLongClick(
                    adapter.t(holder.c()) as ScreenListItem
                )
            }
            // Both selection markers are cleared before the drop is reported, and the report is
            // skipped when c() is NO_POSITION.
            4 -> {
                adapter.selectedPosition = RecyclerView.NO_POSITION
                adapter.pendingPosition = RecyclerView.NO_POSITION

                if (holder.c() != RecyclerView.NO_POSITION) {
                    adapter.host.onItemDrop(
                        adapter.t(holder.c()) as ScreenListItem
                    )
                }
            }
            else -> {
                // Unlike action 2, this passes holder.b() instead of holder.c() as the second
                // argument.
                adapter.host.onScreenAction(
                    adapter.t(holder.c()) as ScreenListItem,
                    holder.b()
                )
            }
        }
    }
}
