/*
 * Handles a row click the same way for an ActionViewHolder: kind 0 plays and other kinds select.
 * Each handler returns when position() is -1, and otherwise reads the position again to fetch the
 * StockData from the adapter.
 */
package app.ui.holders

import android.view.View
import app.sounds.adapter.StockDataAdapter
import app.stock2.StockData

class ItemClickListener(
    val viewHolder: ActionViewHolder,
    val adapter: StockDataAdapter,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> handlePlayClick(viewHolder)
            else -> handleSelectClick(viewHolder)
        }
    }

    private fun handlePlayClick(holder: ActionViewHolder) {
        if (holder.position() == -1) return
        val onPlayClick = adapter.onPlayClick
        val item = adapter.getItem(holder.position()) as StockData
        onPlayClick.invoke(item)
    }

    private fun handleSelectClick(holder: ActionViewHolder) {
        if (holder.position() == -1) return
        val onSelectClick = adapter.onSelectClick
        val item = adapter.getItem(holder.position()) as StockData
        onSelectClick.invoke(item)
    }
}
