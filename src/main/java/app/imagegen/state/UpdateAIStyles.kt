/*
 * Replaces the style list in state and leaves the selected style id untouched, even if that style
 * is gone; no effect.
 */
package app.imagegen.state

import app.ai.AIStyleModel
import app.imagegen.state.TextToImageGeneratorState

data class UpdateAIStyles(val styles: List<AIStyleModel>) : ReducerAction() {

    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        val newState = previousState.copy(
            styles = styles
        )
        return newState to null
    }
}
