/*
 * Stores the edited topic text and closes the add-media menu, so typing always hides that menu.
 */
package app.tordevan

import textfield.TextFieldValue

data class ChangeTopicInputValue(val value: TextFieldValue) : EffectHandler() {
    override fun handle(
        previousState: JalroBexState
    ): Pair<JalroBexState, MediaSelectionBase?> {
        val newState = previousState.copy(inputTopicValue = value, showAddMediaMenu = false)
        return newState to null
    }
}
