/*
 * Singleton reducer step that closes the download sheet by resetting qualityViewState to
 * QualityDialogEffect.EMPTY. It emits no action.
 */
package app.ixlevel

import app.quality.QualityDialogEffect

object OnDismissDownloadBottomSheet : StateAction<IxleVelScreenViewState, Action>() {
    override fun reduce(previousState: IxleVelScreenViewState): Pair<IxleVelScreenViewState, Action?> {
        val state =
            previousState.copy(qualityViewState = QualityDialogEffect.EMPTY)
        return Pair(state, null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDismissDownloadBottomSheet) return false
        return true
    }

    override fun hashCode(): Int {
        // A fixed hash suits a singleton, since equality holds only for this same object.
        return 429776519
    }

    override fun toString(): String {
        return "OnDismissDownloadBottomSheet"
    }
}
