/*
 * Handles a row click: kind 0 sends the row's StockData to the adapter's onPlayClick, and any
 * other kind sends it to onSelectClick. Each handler reads the holder's position at click time and
 * does nothing when it is negative.
 */
package app.ui.holders

import android.view.View
import app.sounds.adapter.StockDataAdapter
import app.stock2.StockData

class ItemActionListener(
    val adapter: StockDataAdapter,
    val viewHolder: InteractiveViewHolder,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> handlePlay()
            else -> handleSelect()
        }
    }

    private fun handlePlay() {
        val onPlayClick = adapter.onPlayClick
        val position = viewHolder.position()
        if (position < 0) return
        val item = adapter.getItem(position) as StockData
        onPlayClick.invoke(item)
    }

    private fun handleSelect() {
        val onSelectClick = adapter.onSelectClick
        val position = viewHolder.position()
        if (position < 0) return
        val item = adapter.getItem(position) as StockData
        onSelectClick.invoke(item)
    }
}
