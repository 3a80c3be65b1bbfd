/*
 * Immutable page state for the project list screen: loaded projects, running generations, paging
 * flags and the state of four sheets or dialogs. Reducers replace one field through copy and keep
 * the rest.
 */
package app.ixlevel

import app.editname.EditNameDialogState
import export.ExportViewState
import app.invalidation.PageState
import app.options.OptionActionViewState
import app.quality.QualityDialogEffect

data class IxleVelScreenViewState(
    val projects: List<*>,
    val activeGenerations: List<*>,
    val isLoadingProjects: Boolean,
    val hasMore: Boolean,
    val optionActionViewState: OptionActionViewState,
    val qualityViewState: QualityDialogEffect,
    val exportViewState: ExportViewState,
    val editNameDialogState: EditNameDialogState,
) : PageState {

    companion object {
        /**
         * EMPTY starts with no projects, not loading, and hasMore true before any page has been
         * fetched. Every sheet and dialog starts in its empty state.
         */
        val EMPTY = IxleVelScreenViewState(
            projects = emptyList<Any>(),
            activeGenerations = emptyList<Any>(),
            isLoadingProjects = false,
            hasMore = true,
            optionActionViewState = OptionActionViewState.EMPTY,
            qualityViewState = QualityDialogEffect.EMPTY,
            exportViewState = ExportViewState.EMPTY,
            editNameDialogState = EditNameDialogState.empty
        )
    }
}
