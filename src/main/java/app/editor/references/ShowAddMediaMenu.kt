/*
 * Sets showAddMediaMenu to true; it carries no data, so it is an object.
 */
package app.editor.references

data object ShowAddMediaMenu : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, Effects?> {
        val newState = previousState.copy(showAddMediaMenu = true)
        return Pair(newState, null)
    }
}
