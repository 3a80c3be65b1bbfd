package app.editor.references

data class UpdateAIModels(val aiModels: List<AIModel>) : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, Effects?> {
        // Replaces the model list wholesale rather than merging it with previous models.
        val newState = previousState.copy(
            aiModels = aiModels,
        )
        return Pair(newState, null)
    }
}
