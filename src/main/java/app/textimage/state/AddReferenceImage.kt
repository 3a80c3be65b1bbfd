/*
 * Appends the carried reference images after the existing ones, keeping the state's other fields.
 */
package app.textimage.state

import app.reducer.ReducerResult
import com.lanrovo.core.model.obmelio.ReferenceImage

data class AddReferenceImage(
    val referenceImages: ArrayList<ReferenceImage>
) : StateReducer() {
    override fun reduce(previousState: TextToImageGeneratorState): ReducerResult {
        // List plus keeps order and duplicates. No limit on count is checked here.
        val updatedState = previousState.copy(
            referenceImages = previousState.referenceImages + referenceImages
        )
        // Null goes where other reducers pass an ItemSelector.
        return ReducerResult(updatedState, null)
    }
}
