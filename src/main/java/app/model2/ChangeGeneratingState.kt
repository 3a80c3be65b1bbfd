/*
 * Starts generation by discarding prior state, setting isGenerating, and emitting no effect.
 */
package app.model2

data object ChangeGeneratingState : TextToImageAction() {
    override fun reduce(previousState: TextToImageState) = Pair(
        TextToImageState(isGenerating = true),
        null
    )
}
