package app.ui.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a_2
import app.coroutine.SwitchFunction
import app.delegate.Host
import app.media.tasks.ActionRunnable

class EndlessScrollListener(
    val onLoadMore: SwitchFunction,
    layoutManager: a_2?
) : Host() {

    /**
     * This throws unless the given layout manager is a LinearLayoutManager.
     */
    val layoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager
    var previousTotal = 0
    var visibleCount = 0
    var totalCount = 0
    var pageCount = 0
    var loading = true
    var visibleThreshold = 10

    val loadMoreTask = ActionRunnable(8, this)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        visibleCount = recyclerView.childCount
        totalCount = layoutManager.G()
        val firstVisible = layoutManager.U0()

        // While loading, a grown total or an empty list ends loading and stores the total. A
        // smaller or equal nonzero total sets previousTotal to that total instead.
        if (loading) {
            if (totalCount <= previousTotal && totalCount != 0) {
                previousTotal = totalCount
            } else {
                loading = false
                previousTotal = totalCount
            }
        }

        // Example: total 50, 8 children and first 32 gives 42 <= 42, so it loads. Posting runs the
        // task after this scroll callback.
        if (!loading && totalCount - visibleCount <= firstVisible + visibleThreshold) {
            pageCount++
            recyclerView.post(loadMoreTask)
            loading = true
        }
    }
}
