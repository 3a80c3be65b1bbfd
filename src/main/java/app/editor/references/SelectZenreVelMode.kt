/*
 * Replaces the state's zenreVelMode with the carried mode, leaving the other fields as they are
 * and emitting no side effect.
 */
package app.editor.references

data class SelectZenreVelMode(val mode: ZenreVelMode) : EditAction() {

    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        val newState = previousState.copy(zenreVelMode = mode)
        return Pair(newState, null)
    }
}
