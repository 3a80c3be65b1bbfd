/*
 * Gives a GridLayoutManager the column span for each position in a list that ends with a footer.
 * It reads the item count from one of two fragment adapters, chosen by kind.
 */
package lambdas2

import androidx.recyclerview.widget.GridLayoutManager
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.videocore.base.BaseFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockListFragment

class GridSpanSizeLookup(
    val fragment: BaseFragment,
    val footerSpan: Int,
    val kind: Int
) : GridLayoutManager.SpanSizeLookup() {

    // The position right after the last item takes footerSpan columns, every item one.
    override fun getSpanSize(position: Int): Int = when (kind) {
        // Kind 0 casts to StocksFragment, so any other fragment type makes this throw
        // ClassCastException.
        0 -> {
            val stocksFrag = fragment as StocksFragment
            val itemCount = stocksFrag.stocksListAdapter.currentList.size
            // With 10 items, positions 0 to 9 get span 1 and position 10 gets footerSpan.
            if (position == itemCount) footerSpan else 1
        }
        else -> {
            // Every kind other than 0 reads StockListFragment's stockAdapter instead.
            val stockListFrag = fragment as StockListFragment
            val itemCount = stockListFrag.stockAdapter.currentList.size
            if (position == itemCount) footerSpan else 1
        }
    }
}
