/*
 * Reducer step that replaces the whole list of available models in state and emits no UI effect.
 */
package actions

import app.ai.MivoViaModel
import store.Pair2

internal data class UpdateAIModels(val aiModels: List<MivoViaModel>) : ReducerAction() {
    override fun reduce(previousState: GeneratorState): Pair2<GeneratorState, UiEffect?> {
        val newState = previousState.copy(
            aiModels = aiModels
        )
        return Pair2(newState, null)
    }
}
