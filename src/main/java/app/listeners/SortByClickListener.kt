/*
 * Switches the sort order of a SortByView when one of its options is clicked: id 0 picks trending,
 * 1 picks newest, and any other id picks rating.
 */
package app.listeners

import android.view.View

import com.lanrovo.design.view.SortByView

class SortByClickListener(val sortView: SortByView, val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                // Clicking the option that is already selected does nothing, so sortByListener is
                // not told twice about the same order.
                if (sortView.currentSortBy != "trending")
                    with(sortView) {
                        // Checkboxes are cleared before the clicked one is marked, and
                        // currentSortBy is set last, after the listener has been invoked with the
                        // new key.
                        refreshCheckboxes()
                        setItemChecked(binding.trendingCheckbox, binding.trendingText)
                        sortByListener?.invoke("trending")
                        currentSortBy = "trending"
                    }
            }

            1 -> {
                if (sortView.currentSortBy != "newest")
                    with(sortView) {
                        refreshCheckboxes()
                        setItemChecked(binding.newestCheckbox, binding.newestText)
                        sortByListener?.invoke("newest")
                        currentSortBy = "newest"
                    }
            }

            else -> {
                if (sortView.currentSortBy != "rating")
                    with(sortView) {
                        refreshCheckboxes()
                        setItemChecked(binding.ratingCheckbox, binding.ratingText)
                        sortByListener?.invoke("rating")
                        currentSortBy = "rating"
                    }
            }
        }
    }
}
