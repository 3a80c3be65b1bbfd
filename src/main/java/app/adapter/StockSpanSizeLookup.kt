/*
 * Span-size lookup for the two stock grids. Mode 0 reads the item count from StocksFragment's
 * adapter and any other mode from StockListFragment's; only the position equal to that count gets
 * footerSpan.
 */
package app.adapter

import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.videocore.base.BaseFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockListFragment

class StockSpanSizeLookup(
    val fragment: BaseFragment,
    val footerSpan: Int,
    val mode: Int
) : ae.e_2(7,false) {
    // The position right after the last list item (the footer) spans the whole row
    override fun v(position: Int): Int = when  (mode){
        0 -> {
            val adapter = (fragment as StocksFragment).stocksListAdapter

            // With a size of 10, positions 0 to 9 span 1 and position 10 spans footerSpan.
            if (position == adapter.d.f.size)
                footerSpan
            else
                1
        }
        else -> {
            val adapter = (fragment as StockListFragment).stockAdapter

            if (position == adapter.d.f.size)
                footerSpan
            else
                1
        }
    }
}
