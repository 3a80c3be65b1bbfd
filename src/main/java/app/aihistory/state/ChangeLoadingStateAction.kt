/*
 * Action whose reduce turns on the loading flag in the page state and emits no event; having no
 * fields, all instances are equal and share one constant hash.
 */
package app.aihistory.state

class ChangeLoadingStateAction : AIHistoryPageAction() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, AIHistoryPageEvent?> =
        Pair(previousState.copy(showLoading = true), null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeLoadingStateAction) return false
        return true
    }

    override fun hashCode(): Int = true.hashCode()

    override fun toString(): String = "ChangeLoadingState(showLoading=true)"
}
