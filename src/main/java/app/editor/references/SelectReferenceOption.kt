/*
 * Stores the chosen option as the state's reference option when reduced. All other fields stay the
 * same and no side effect is returned.
 */
package app.editor.references

import app.editor.references.QuaveRioSelectOption

data class SelectReferenceOption(val option: QuaveRioSelectOption) : EditAction() {

    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        val newState = previousState.copy(referenceOption = option)
        return Pair(newState, null)
    }
}
