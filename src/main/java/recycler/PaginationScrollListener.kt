package recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks [onLoadMore] for the next page when the list is scrolled down to within [visibleThreshold]
 * items of its end; once per page, until the list has grown by the page asked for.
 */
class PaginationScrollListener(
    val onLoadMore: (Int) -> Unit,
    val layoutManager: RecyclerView.LayoutManager?,
) : RecyclerView.OnScrollListener() {
    var visibleThreshold = 5
    var previousTotal = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    var currentPage = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val manager = layoutManager as? LinearLayoutManager ?: return
        visibleItemCount = recyclerView.childCount
        totalItemCount = manager.itemCount
        val firstVisible = manager.findFirstVisibleItemPosition()
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        if (!loading && totalItemCount - visibleItemCount <= firstVisible + visibleThreshold) {
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }
}
