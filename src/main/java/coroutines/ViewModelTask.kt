package coroutines

import kotlinx.coroutines.CoroutineScope
import mediapicker.MediaSearchViewModel

/**
 * Kind 1: the stock tab starts its list again (its paging reset): the search's pages and results
 * kept so far are dropped, so the next search starts at the first page.
 */
class ViewModelTask(val viewModel: MediaSearchViewModel, val arg: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resetSearch()
    }
}
