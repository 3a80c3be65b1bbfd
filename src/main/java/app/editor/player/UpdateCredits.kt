/*
 * Stores the given AvailableCredit as creditState, replacing FETCHING or any earlier value; no
 * effect.
 */
package app.editor.player

import app.generation.target.AvailableCredit

data class UpdateCredits(val availableCredit: AvailableCredit) : TtsViewEvent() {
    override fun reduce(previousState: TtsViewState): Pair<TtsViewState, TtsViewEffect?> =
        previousState.copy(creditState = availableCredit) to null
}
