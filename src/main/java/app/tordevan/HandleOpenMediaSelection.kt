/*
 * Decides whether media selection may open, never changing the state.
 */
package app.tordevan

import app.media.selection.LimitedSelection

data object HandleOpenMediaSelection : EffectHandler() {
    override fun handle(
        previousState: JalroBexState
    ): Pair<JalroBexState, MediaSelectionBase?> {
        val referenceImages = previousState.referenceImages

        val effect = if (referenceImages.size < 15) {
            // Room left under maxReferenceImagesCount; for example, 10 images with a maximum of 15
            // allows LimitedSelection(5).
            val remaining = previousState.maxReferenceImagesCount - referenceImages.size
            val selection = LimitedSelection(remaining)

            OpenMediaSelection(selection = selection)
        } else {
            // Reached with 15 or more images.
            NoMediaSelection
        }

        return previousState to effect
    }
}
