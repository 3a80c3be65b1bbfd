/*
 * Sets creditState to FETCHING; UpdateCredits writes an AvailableCredit into the same field.
 */
package app.editor.player

import app.generation.target.CreditStatus

data object OnFetchCredits : TtsViewEvent() {
    override fun reduce(previousState: TtsViewState): Pair<TtsViewState, TtsViewEffect?> =
        previousState.copy(creditState = CreditStatus.FETCHING) to null
}
