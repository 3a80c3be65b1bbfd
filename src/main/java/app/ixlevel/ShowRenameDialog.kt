/*
 * Opens the rename dialog by replacing editNameDialogState with a visible state that holds the
 * project id and the prefilled name. The nullable errorText is passed through unchanged.
 */
package app.ixlevel

import app.editname.EditNameDialogState
import app.reducer.ReducerResult

/**
 * Open projects rename dialog
 */
internal data class ShowRenameDialog(
    private val projectId: Long,
    private val name: String,
    private val errorText: Int?,
) : StateAction() {
    override fun reduce(previousState: IxleVelScreenViewState): ReducerResult<IxleVelScreenViewState> {
        return ReducerResult(
            previousState.copy(
                editNameDialogState = EditNameDialogState(
                    projectId = projectId, isVisible = true, name = name, errorText = errorText
                )
            )
        )
    }
}
