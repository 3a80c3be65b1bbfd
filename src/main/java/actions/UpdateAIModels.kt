package actions

import app.ai.MivoViaModel
import kotlin.Pair

internal data class UpdateAIModels(val aiModels: List<MivoViaModel>) : ReducerAction() {
    override fun reduce(previousState: GeneratorState): Pair<GeneratorState, UiEffect?> {
        // Replaces the list wholesale; the selected model is not rechecked.
        val newState = previousState.copy(
            aiModels = aiModels
        )
        return Pair(newState, null)
    }
}
