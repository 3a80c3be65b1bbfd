package actions

import com.lanrovo.core.model.obmelio.ReferenceImage
import kotlin.Pair

/**
 * Replaces any existing reference image; unlike UpdateReferenceImage, hasImageUrl is left
 * untouched.
 */
internal data class AddReferenceImage(val referenceImage: ReferenceImage) : ReducerAction() {
    override fun reduce(previousState: GeneratorState): Pair<GeneratorState, UiEffect?> {
        val newState = previousState.copy(
            referenceImage = referenceImage
        )
        return Pair(newState, null)
    }
}
