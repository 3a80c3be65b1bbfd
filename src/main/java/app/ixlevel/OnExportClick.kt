/*
 * Singleton reducer step for the export button. It rebuilds exportViewState with the same project
 * id and items, but with the apply button enabled and loading shown, and emits no action.
 */
package app.ixlevel

import export.ExportViewState

object OnExportClick : StateAction<IxleVelScreenViewState, Action>() {
    override fun reduce(previousState: IxleVelScreenViewState): Pair<IxleVelScreenViewState, Action?> {
        // The old export state is read first so that its project id and items carry over. Any
        // other ExportViewState fields take their constructor defaults.
        val exportViewState = previousState.exportViewState
        val state = previousState.copy(
            exportViewState = ExportViewState(
                exportViewState.projectId,
                exportViewState.items,
                isApplyButtonEnabled = true,
                showLoading = true
            )
        )
        return Pair(state, null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnExportClick) return false
        return true
    }

    override fun hashCode(): Int {
        return -1756814417
    }

    override fun toString(): String {
        return "OnExportClick"
    }
}
