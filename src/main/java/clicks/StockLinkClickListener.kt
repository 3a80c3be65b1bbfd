package clicks

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lanrovo.redwood.media.network.StockData
import com.lanrovo.redwood.media.view.StocksPreviewFragment

/**
 * The stock preview's author link (kind 5, as the tree's merged ClickActionDispatcher opens it):
 * the author's page in whatever app views it.
 */
class StockLinkClickListener(val stockData: StockData, val kind: Int, val fragment: StocksPreviewFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(stockData.pageUrl)))
    }
}
