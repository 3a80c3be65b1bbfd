/*
 * Replaces the export view state with a visible one that lists the given items for the project and
 * sets isLoading to false. Other state fields are copied unchanged.
 */
package app.ixlevel

import export.ExportViewState
import app.options.OptionActionBottomSheetItem
import app.reducer.ReducerResult

internal data class UpdateExportDialog(
    private val projectId: Long,
    private val items: ArrayList<OptionActionBottomSheetItem>,
) : StateAction() {
    override fun reduce(previousState: IxleVelScreenViewState): ReducerResult<IxleVelScreenViewState> {
        return ReducerResult(
            previousState.copy(
                exportViewState = ExportViewState(
                    projectId = projectId, items = items, isVisible = true, isLoading = false
                )
            )
        )
    }
}
