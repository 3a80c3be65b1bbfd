/*
 * Requests further pages while a linear list scrolls. Each onScrolled call refreshes the counts
 * and clears isLoading once the total has grown. When few enough items remain past the visible
 * ones, it posts loadMoreRunnable.
 */
package app.stockui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.delegate.Host
import app.media.tasks.ActionRunnable

class EndlessRecyclerScrollListener(listener: DragListener, layoutManager: RecyclerView.LayoutManager?) : Host() {
    var previousTotalItemCount = 0
    var skipTotalCheck = false
    var lastVisibleItemIndex = 0
    var firstVisibleItemIndex = 0
    var currentPage = 0
    val listener: DragListener = listener
    val layoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager
    var isLoading = true
    var visibleThreshold = 10
    /**
     * Created once and posted for every page request, so it runs after the current scroll callback
     * returns.
     */
    val loadMoreRunnable: ActionRunnable = ActionRunnable(9, this)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        lastVisibleItemIndex = recyclerView.childCount
        val layoutManager = this.layoutManager
        firstVisibleItemIndex = layoutManager.G()
        val firstVisibleItem = layoutManager.U0()
        if (isLoading) {
            if (skipTotalCheck) {
                // skipTotalCheck clears the flag without waiting for the total to grow.
                isLoading = false
            } else {
                val itemCount = firstVisibleItemIndex
                if (itemCount > previousTotalItemCount || itemCount == 0) {
                    isLoading = false
                    previousTotalItemCount = itemCount
                }
            }
        }
        // Example: firstVisibleItemIndex 50, 10 children and firstVisibleItem 31 give 40 <= 41
        // with the default threshold, so a page is requested. Setting isLoading then blocks
        // another request until the total grows.
        if (!isLoading && firstVisibleItemIndex - lastVisibleItemIndex <= firstVisibleItem + visibleThreshold) {
            currentPage++
            recyclerView.post(loadMoreRunnable)
            isLoading = true
        }
    }
}
