/*
 * Provides the content for each page of a horizontal pager. A page is either a generation page or
 * a history page. The class only holds the callbacks and state handed in by its caller, and
 * forwards them to whichever page is shown. The page type is looked up by the pager's page index.
 */
package app.quaverio.preview

import app.coroutine.d0_2
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import effects.ImageToVideoState
import generate.GeneratePage
import history.HistoryPage
import kotlinx.coroutines.CoroutineScope
import ui.layout.v_2
import n2.n_2
import pageactions.PageAction
import pagetypes.PageType

class PreviewPagerPage(
    val pages: List<PageType>,
    val state: ImageToVideoState,
    val onClick: () -> Unit,
    val onValueChange: (Any?) -> Unit,
    val onSubmit: () -> Unit,
    val onSelect: (Any?) -> Unit,
    val onRemove: (Any?) -> Unit,
    val onToggle: (Any?) -> Unit,
    val onOptionChange: (Any?) -> Unit,
    val onEdit: (Any?) -> Unit,
    val onOpen: (Any?) -> Unit,
    val onItemClick: (Any?) -> Unit,
    val panelState: v_2,
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val inputController: n_2,
    val onItemAction: (Any?) -> Unit,
    val scrollPosition: d0_2
) {
    // Content of one HorizontalPager page, chosen by the ordinal of the page's type.
    @Composable
    fun PagerScope.Content(page: Int) {
        // The index must be below pages.size. Ordinal 0 shows the generation page and ordinal 1
        // shows history. Any later enum entry reaches the throwing branch, so adding a PageType
        // needs a new branch here.
        when (pages[page].ordinal) {
            0 -> GeneratePage(
                null,
                state,
                onClick,
                onValueChange,
                onSubmit,
                onSelect,
                onRemove,
                onToggle,
                onOptionChange,
                onEdit,
                onOpen
            )
            1 -> {
                // The PageAction is kept across recompositions and rebuilt only when one of these
                // four keys changes. HistoryPage therefore receives the same instance while the
                // pager setup stays put.
                val onPageAction = remember(scope, pages, pagerState, inputController) {
                    PageAction(scope, pages, pagerState, inputController, 5)
                }
                // Only the history page uses panelState, onItemClick, onItemAction and
                // scrollPosition. The generation page gets the form callbacks instead.
                HistoryPage(onItemClick, panelState, onPageAction, onItemAction, scrollPosition)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
