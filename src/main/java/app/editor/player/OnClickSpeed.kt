/*
 * Stores the chosen speed value as given in the state, with no effect.
 */
package app.editor.player

data class OnClickSpeed(val speed: Float) : TtsViewEvent() {
    override fun reduce(previousState: TtsViewState): Pair<TtsViewState, TtsViewEffect?> =
        previousState.copy(speed = speed) to null
}
