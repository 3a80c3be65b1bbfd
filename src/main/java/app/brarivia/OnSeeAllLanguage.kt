/*
 * Action that opens only the language see-all view; no effect is emitted.
 */
package app.brarivia

import app.dispatch2.MviEffect

data object OnSeeAllLanguage : BrariViaAction() {
    override fun reduce(previousState: BrariViaViewState): Pair<BrariViaViewState, MviEffect?> {
        val newState = previousState.copy(isSeeAllLanguageVisible = true)
        return newState to null
    }
}
