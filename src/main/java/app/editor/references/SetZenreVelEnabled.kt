/*
 * Turns the zenreVel feature on or off in the state, with no side effect produced.
 */
package app.editor.references

data class SetZenreVelEnabled(val isEnabled: Boolean) : EditAction() {

    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        val newState = previousState.copy(isZenreVelEnabled = isEnabled)
        return Pair(newState, null)
    }
}
