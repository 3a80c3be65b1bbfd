package callbacks

import androidx.recyclerview.widget.GridLayoutManager
import com.lanrovo.redwood.media.view.StocksFragment

/**
 * The stock tab's grid (kind 0 of the merged lambdas2/GridSpanSizeLookup, moved out): the position
 * right after the last item (the loading row) takes footerSpan columns, every item one.
 */
class StocksSpanSizeLookup(
    val fragment: StocksFragment,
    val footerSpan: Int,
    val kind: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val itemCount = fragment.stocksAdapter.currentList.size
        // With 10 items and footerSpan 2, position 10 spans 2 columns.
        return if (position == itemCount) footerSpan else 1
    }
}
