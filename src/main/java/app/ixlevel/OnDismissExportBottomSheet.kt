/*
 * Singleton reducer step that replaces exportViewState with ExportViewState.EMPTY and emits no
 * action.
 */
package app.ixlevel

import export.ExportViewState

object OnDismissExportBottomSheet : StateAction<IxleVelScreenViewState, Action>() {
    override fun reduce(previousState: IxleVelScreenViewState): Pair<IxleVelScreenViewState, Action?> {
        // Every other field of the state is kept as it was.
        val state = previousState.copy(exportViewState = ExportViewState.EMPTY)
        return Pair(state, null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDismissExportBottomSheet) return false
        return true
    }

    override fun hashCode(): Int {
        return 92762779
    }

    override fun toString(): String {
        return "OnDismissExportBottomSheet"
    }
}
