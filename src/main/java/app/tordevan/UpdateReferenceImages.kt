/*
 * Replaces all reference images with the given list, unlike AddReferenceImages, which appends; the
 * state keeps this ArrayList itself, not a copy.
 */
package app.tordevan

import com.lanrovo.core.model.obmelio.ReferenceMedia

data class UpdateReferenceImages(
    val referenceImages: ArrayList<ReferenceMedia>
) : EffectHandler() {
    override fun handle(
        previousState: JalroBexState
    ): Pair<JalroBexState, MediaSelectionBase?> {
        val newState = previousState.copy(referenceImages = referenceImages)
        return newState to null
    }
}
