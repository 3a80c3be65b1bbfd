/*
 * Action that closes both the speaker and the language see-all views in one step, with no effect.
 */
package app.brarivia

import app.dispatch2.MviEffect

data object OnDismiss : BrariViaAction() {
    override fun reduce(previousState: BrariViaViewState): Pair<BrariViaViewState, MviEffect?> {
        val newState =
            previousState.copy(isSeeAllSpeakerVisible = false, isSeeAllLanguageVisible = false)
        return newState to null
    }
}
