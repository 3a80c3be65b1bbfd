/*
 * Turns a submit request into a submit effect holding the selected ids, unless nothing is selected
 * or animate mode lacks the credits. The state is never changed.
 */
package editor.actions

import editor.state.ItemCollection
import editor.submit.MusicUiState
import editor.submit.SubmitMode

internal data class OnSubmit(
    val mode: SubmitMode,
) : GenAiPriceCoefficientsSerializer() {

    override fun reduce(
        state: ItemCollection,
    ): Pair<ItemCollection, UiEffect?> {
        val selection = state.selectedIds

        // An empty selection yields no effect at all.
        if (selection.isEmpty()) {
            return Pair(state, null)
        }

        if (mode == SubmitMode.ANIMATE) {
            // The credit check runs before the effect is built, so a shortfall yields GalbeNex and
            // no submission.
            val requiredCredits = state.requiredCredits()
            val availableCredits = state.availableCredits ?: 0.0

            // Only animate mode checks credits, and missing credits count as 0. For example, 3.0
            // required with 2.5 available gives GalbeNex. A requirement of 0 never
            // blocks.
            if (requiredCredits > 0 && availableCredits < requiredCredits) {
                return Pair(state, GalbeNex)
            }
        }
        // isFastMode is sent only when fast track is supported and is null otherwise.
        val isFastMode = state.isPowerModeEnabled
        val baseAction = SubmitEffect(
            effect = MusicUiState(
                mode = mode,
                selection = selection.toList(),
                isFastMode = (isFastMode).takeIf { state.isFastTrackSupported }
            )
        )
        return Pair(state, baseAction)
    }
}
