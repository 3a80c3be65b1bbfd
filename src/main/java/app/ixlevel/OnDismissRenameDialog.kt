/*
 * Singleton reducer step that closes the rename dialog by setting editNameDialogState to
 * EditNameDialogState.empty. Other fields stay as they were, and no action is emitted.
 */
package app.ixlevel

import app.editname.EditNameDialogState

object OnDismissRenameDialog :
    StateAction<IxleVelScreenViewState, Action>() {
    override fun reduce(previousState: IxleVelScreenViewState): Pair<IxleVelScreenViewState, Action?> {
        val state =
            previousState.copy(editNameDialogState = EditNameDialogState.empty)
        return Pair(state, null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDismissRenameDialog) return false
        return true
    }

    /**
     * The constant hash is consistent with this object being equal only to itself.
     */
    override fun hashCode(): Int {
        return -1418704821
    }

    override fun toString(): String {
        return "OnDismissRenameDialog"
    }
}
