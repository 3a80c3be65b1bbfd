/*
 * Reducer action that adds reference images to the generator state and emits no effect.
 */
package app.imagegen.state

import com.lanrovo.core.model.obmelio.ReferenceImage
import java.util.ArrayList

data class AddReferenceImage(val referenceImages: ArrayList<ReferenceImage>) :
    ReducerAction() {
    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        // The new images are appended after the existing ones without removing duplicates. The
        // result is a new list, so the previous state's list is left unchanged.
        val newReferenceImages = previousState.referenceImages + referenceImages

        return Pair(
            previousState.copy(
                referenceImages = newReferenceImages,
            ), null
        )
    }
}
