package app.editor.references

data class ChangePromptInputValue(val value: z3.x_2) : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, Effects?> {
        // Replaces the whole prompt input value; no effect is emitted.
        val newState = previousState.copy(promptInputValue = value)
        return Pair(newState, null)
    }
}
