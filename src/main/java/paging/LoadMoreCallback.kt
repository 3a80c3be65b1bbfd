package paging

import com.lanrovo.redwood.media.view.StocksFragment

/** Loads a list's next page (kind 25: the stock tab searches its words again for the next page). */
class LoadMoreCallback(val kind: Int, val fragment: StocksFragment) : (Int) -> Unit {
    override fun invoke(page: Int) {
        fragment.viewModel.onSearch(fragment.binding.searchField.text.toString())
    }
}
