/*
 * Stores a new reference image list and clears the loading flag in the same step, so loading ends
 * whenever images are set, even to an empty list.
 */
package app.imagegen.state

import app.imagegen.state.TextToImageGeneratorState
import com.lanrovo.core.model.obmelio.ReferenceImage

data class UpdateReferenceImages(val referenceImages: List<ReferenceImage>) : ReducerAction() {

    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        val newState = previousState.copy(
            showLoading = false,
            referenceImages = referenceImages
        )
        return newState to null
    }
}
