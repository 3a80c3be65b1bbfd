package app.tasks2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.CallbackDispatcher
import ui.scroll.j1

// Posts the load-more task once the list is scrolled close to its end.
class EndlessScrollListener(
    val owner: CallbackDispatcher,
    lm: androidx.recyclerview.widget.a_2?,
) : j1() {
    var previousTotal = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    var loadCount = 0
    val layoutManager: LinearLayoutManager = lm as LinearLayoutManager
    var loading = true
    var visibleThreshold = 10
    val loadMoreRunnable = BackgroundTask(0, this)

    /**
     * While `loading`, the flag clears once the count grows or is 0. Then a load is posted when the
     * rows past the visible ones fit within the threshold. Example: total 50, 10 visible, first
     * visible 31 gives 40 <= 41, so it loads.
     */
    override fun b(view: RecyclerView, dx: Int, dy: Int) {
        visibleItemCount = view.childCount
        val lm = layoutManager
        totalItemCount = lm.G()
        val firstVisible = lm.U0()
        if (loading) {
            val total = totalItemCount
            // A count that hasn't grown sets `previousTotal` to that count and keeps `loading`.
            if (total <= previousTotal && total != 0) {
                previousTotal = total
            } else {
                loading = false
                previousTotal = total
            }
        }
        if (!loading && totalItemCount - visibleItemCount <= firstVisible + visibleThreshold) {
            loadCount++
            view.post(loadMoreRunnable)
            loading = true
        }
    }
}
