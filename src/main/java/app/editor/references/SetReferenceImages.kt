/*
 * Replaces the whole reference image list and clears the image processing flag in one step, with
 * no side effect.
 */
package app.editor.references

import com.lanrovo.core.model.obmelio.ReferenceImage

data class SetReferenceImages(val referenceImages: List<ReferenceImage>) : EditAction() {

    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        // The processing flag is reset even when the new list is empty.
        val newState = previousState.copy(
            referenceImages = referenceImages,
            imageIsProcessing = false
        )
        return Pair(newState, null)
    }
}
