/*
 * Draws one page of a pager from its index, choosing by the page's kind in the pages list:
 * template categories, or the user's exported projects. The class is a composable PagerScope
 * lambda, so it can be handed to a pager, which calls invoke with each page index. The constructor
 * supplies all data and callbacks, and they are passed on unchanged, apart from two callbacks
 * built here.
 */
package di

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model.UserExportModel
import app.model.UserExportState
import app.templates.TemplateCategories
import app.templates.TemplateCategory
import app.ui.composables.TemplateProjectsUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pager.PagerPage

internal class SpeakerPagerItem(
    private val pages: List<PagerPage>,
    private val templateCategories: List<TemplateCategory>,
    private val onTemplateClick: (TemplateCategory, Int) -> Unit,
    private val templateContent: @Composable (TemplateCategory, Int) -> Unit,
    private val exportState: UserExportState,
    private val exportModel: UserExportModel,
    private val isPlaying: Boolean,
    private val onRefresh: () -> Unit,
    private val onExportClick: (UserExportModel) -> Unit,
    private val onShareClick: (UserExportModel) -> Unit,
    private val onDeleteClick: (UserExportModel) -> Unit,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        // The index must lie within pages. An index past the end throws IndexOutOfBoundsException
        // before anything is drawn.
        when (pages[page]) {
            PagerPage.TEMPLATES -> {
                // This no-op selection callback is remembered without keys. The same lambda
                // instance is then passed on every recomposition, so it never counts as a changed
                // argument for TemplateCategories.
                val onTemplateSelected: (TemplateCategory) -> Unit = remember { {} }

                TemplateCategories(
                    templateCategories,
                    onTemplateClick,
                    templateContent,
                    onTemplateSelected,
                )
            }

            // animateScrollToPage suspends, so the browse callback launches it in the given scope.
            // The remember is keyed on scope and pagerState, so the lambda is rebuilt only when
            // one of them changes.
            PagerPage.YOUR_VIDEOS -> {
                // Scrolls the pager back to the first page.
                val onBrowseTemplates: () -> Unit =
                    remember(scope, pagerState) {
                        { scope.launch { pagerState.animateScrollToPage(0) } }
                    }

                // Only onBrowseTemplates is built here; the other arguments come straight from the
                // constructor.
                TemplateProjectsUi(
                    exportState,
                    exportModel,
                    isPlaying,
                    onRefresh,
                    onExportClick,
                    onShareClick,
                    onDeleteClick,
                    onBrowseTemplates,
                )
            }
        }
    }
}
