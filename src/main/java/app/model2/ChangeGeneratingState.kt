package app.model2

import app.texttoimage.ui.TextToImageAction

/**
 * Builds a fresh state with only isGenerating set, and emits no effect.
 */
data object ChangeGeneratingState : TextToImageAction() {
    override fun reduce(previousState: TextToImageState) = Pair(
        TextToImageState(true),
        null
    )
}
