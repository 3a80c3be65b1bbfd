/*
 * Merges a finished upload into every slot that holds the same id: the reference image list, the
 * start frame and the end frame. Items with other ids are kept as they are, and no side effect is
 * returned.
 */
package app.editor.references

import com.lanrovo.core.model.obmelio.ReferenceImage

data class UploadMediaSuccess(val referenceImage: ReferenceImage) : EditAction() {

    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        val id = referenceImage.id
        val startFrame = previousState.startFrame
        val endFrame = previousState.endFrame
        val referenceImages = previousState.referenceImages
        var imageIsProcessing = previousState.imageIsProcessing
        // Processing is cleared only when the id is in the reference list. A match on a frame
        // alone leaves the flag as it was.
        if (referenceImages.isNotEmpty() && referenceImages.any { it.id == referenceImage.id }) {
            imageIsProcessing = false
        }
        val newState = previousState.copy(
            imageIsProcessing = imageIsProcessing,
            referenceImages = referenceImages.map {
                when (it.id) {
                    // The order comes from the existing entry, so an uploaded copy with a
                    // different order value does not move the item.
                    id -> referenceImage.copy(order = it.order)
                    else -> it
                }
            },
            startFrame = when (startFrame?.id) {
                // Frames take the uploaded image as it is, with no order carried over.
                id -> referenceImage
                else -> startFrame
            },
            endFrame = when (endFrame?.id) {
                id -> referenceImage
                else -> endFrame
            }
        )
        return Pair(newState, null)
    }
}
