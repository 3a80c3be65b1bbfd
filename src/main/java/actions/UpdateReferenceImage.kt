/*
 * Reducer step that sets or clears the reference image and always resets the image-URL flag, so a
 * history item's image no longer counts.
 */
package actions

import com.lanrovo.core.model.obmelio.ReferenceImage
import store.Pair2

internal data class UpdateReferenceImage(val referenceImage: ReferenceImage?) :
    ReducerAction() {
    override fun reduce(previousState: GeneratorState): Pair2<GeneratorState, UiEffect?> {
        val newState = previousState.copy(
            referenceImage = referenceImage,
            hasImageUrl = false
        )
        return Pair2(newState, null)
    }
}
