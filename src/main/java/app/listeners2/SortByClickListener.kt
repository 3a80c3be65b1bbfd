/*
 * Handles taps on the sort options of a SortByView: mode 0 is "trending", 1 "newest" and any other
 * value "rating". A tap on an unselected option clears the highlight, highlights the option's
 * checkbox and text, calls the listener with the option's name, and then stores it in
 * selectedSort. A repeated tap does nothing.
 */
package app.listeners2

import android.view.View
import com.lanrovo.design.view.SortByView

class SortByClickListener(val sortByView: SortByView, val mode: Int) : View.OnClickListener{

    override fun onClick(p0: View?) {
        when(mode){
            0->{
                if (sortByView.selectedSort != "trending") {
                    sortByView.unSelectBtn()
                    sortByView.selectBtn(sortByView.binding.trendingCheckbox, sortByView.binding.trendingText)
                    // selectedSort is updated after the callback, so it is still the old value
                    // inside it.
                    sortByView.listener?.invoke("trending")
                    sortByView.selectedSort = "trending"
                }
            }
            1->{
                if (sortByView.selectedSort != "newest") {
                    sortByView.unSelectBtn()
                    sortByView.selectBtn(sortByView.binding.newestCheckbox, sortByView.binding.newestText)
                    sortByView.listener?.invoke("newest")
                    sortByView.selectedSort = "newest"
                }
            }

            else->{
                // Every mode other than 0 and 1 falls through to rating.
                if (sortByView.selectedSort != "rating") {
                    sortByView.unSelectBtn()
                    sortByView.selectBtn(sortByView.binding.ratingCheckbox, sortByView.binding.ratingText)
                    sortByView.listener?.invoke("rating")
                    sortByView.selectedSort = "rating"
                }
            }
        }
    }
}
