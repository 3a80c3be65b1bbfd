package app.editor.events

import app.editor.screens.PickerSelection

/**
 * Used as a plain function value; kind is stored, but every value goes to dispatchAction.
 */
class EventForwarder(
    val owner: IntroEditorViewModel,
    val kind: Int,
) : (PickerSelection) -> Unit {
    // Both kinds of selection are handed to the view model the same way.
    override fun invoke(selection: PickerSelection) {
        when (kind) {
            0 -> {
                owner.dispatchAction(selection)
            }
            else -> {
                owner.dispatchAction(selection)
            }
        }
    }
}
