/*
 * Singleton reducer step that closes the option sheet. Only optionActionViewState is reset to
 * OptionActionViewState.EMPTY, and the returned action is null, so nothing else is triggered.
 */
package app.ixlevel

import app.options.OptionActionViewState

object OnDismissOptionActionBottomSheet :
    StateAction<IxleVelScreenViewState, Action>() {
    override fun reduce(previousState: IxleVelScreenViewState): Pair<IxleVelScreenViewState, Action?> {
        val state =
            previousState.copy(optionActionViewState = OptionActionViewState.EMPTY)
        return Pair(state, null)
    }

    /**
     * Any instance is this object, so the type check alone decides equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDismissOptionActionBottomSheet) return false
        return true
    }

    override fun hashCode(): Int {
        return 989063844
    }

    override fun toString(): String {
        return "OnDismissOptionActionBottomSheet"
    }
}
