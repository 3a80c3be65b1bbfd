/*
 * Reducer step that stores the given reference image in the generator state and emits no UI
 * effect.
 */
package actions

import com.lanrovo.core.model.obmelio.ReferenceImage
import store.Pair2

internal data class AddReferenceImage(val referenceImage: ReferenceImage) : ReducerAction() {
    override fun reduce(previousState: GeneratorState): Pair2<GeneratorState, UiEffect?> {
        val newState = previousState.copy(
            referenceImage = referenceImage
        )
        return Pair2(newState, null)
    }
}
