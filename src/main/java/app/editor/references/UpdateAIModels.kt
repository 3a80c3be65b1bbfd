/*
 * Replaces the state's AI model list with the given one rather than merging, with no side effect.
 */
package app.editor.references

import ai.generation.MivoViaModel

data class UpdateAIModels(val aiModels: List<MivoViaModel>) : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, Effects?> {
        val newState = previousState.copy(
            aiModels = aiModels,
        )
        return Pair(newState, null)
    }
}
