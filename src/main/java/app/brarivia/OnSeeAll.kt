/*
 * Action that opens only the speaker see-all view; the language view flag is left as it was.
 */
package app.brarivia

import app.dispatch2.MviEffect

data object OnSeeAll : BrariViaAction() {
    override fun reduce(previousState: BrariViaViewState): Pair<BrariViaViewState, MviEffect?> {
        val newState = previousState.copy(isSeeAllSpeakerVisible = true)
        return newState to null
    }
}
