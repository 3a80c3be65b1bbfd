/*
 * Replaces the style types list wholesale, leaving styles and the selected style id untouched. No
 * ItemSelector is returned.
 */
package app.textimage.state

import ai.generation.AIStyleModel
import app.reducer.ReducerResult

data class UpdateStyleTypes(
    val types : List<AIStyleModel>
) : StateReducer() {
    override fun reduce(previousState: TextToImageGeneratorState): ReducerResult {
        val updatedState = previousState.copy(
            styleTypes = types
        )

        return ReducerResult(updatedState, null)
    }
}
