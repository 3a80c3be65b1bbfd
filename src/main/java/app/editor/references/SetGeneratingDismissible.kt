/*
 * Sets whether the generation in progress can be dismissed, copying the state with that flag and
 * producing no side effect.
 */
package app.editor.references

data class SetGeneratingDismissible(val isDismissible: Boolean) : EditAction() {

    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        val newState = previousState.copy(isGeneratingDismissible = isDismissible)
        return Pair(newState, null)
    }
}
