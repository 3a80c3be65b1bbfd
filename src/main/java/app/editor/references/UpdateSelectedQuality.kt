package app.editor.references

import ai.generation.QuaveRioQuality
import app.reducer.ReducerResult

/**
 * Sets the quality as given; selectedOption is left unchanged.
 */
data class UpdateSelectedQuality(val quality: QuaveRioQuality) : EditAction() {
    override fun reduce(previousState: EditState): ReducerResult {
        val newState = previousState.copy(
            selectedQuality = quality
        )

        return ReducerResult(newState, null)
    }
}
