package app.imagegen.state

import com.lanrovo.core.model.obmelio.ReferenceImage
import java.util.ArrayList

data class RemoveReferenceImage(val referenceImage: ReferenceImage) : ReducerAction() {
    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        // Copies the list before removing, so the previous state's list is untouched. Every image
        // with the same uri is removed.
        val newReferenceImages = ArrayList(previousState.referenceImages)
        newReferenceImages.removeIf {
            it.uri == referenceImage.uri
        }

        return Pair(
            previousState.copy(referenceImages = newReferenceImages),
            null,
        )
    }
}
