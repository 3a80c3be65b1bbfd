/*
 * Appends the given images to the existing reference images and produces no effect; the + builds a
 * new list and keeps duplicates.
 */
package app.tordevan

import com.lanrovo.core.model.obmelio.ReferenceMedia

data class AddReferenceImages(
    val referenceImages: ArrayList<ReferenceMedia>
) : EffectHandler() {
    override fun handle(
        previousState: JalroBexState
    ): Pair<JalroBexState, MediaSelectionBase?> {
        val newState = previousState.copy(
            referenceImages = previousState.referenceImages + referenceImages
        )
        return newState to null
    }
}
