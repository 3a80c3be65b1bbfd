/*
 * Immutable page state for editing a first and last name, holding both the original values and the
 * current input.
 */
package app.profile

import app.invalidation.PageState

data class EditNameState(
    val originalFirstName: String,
    val originalLastName: String,
    val firstName: String,
    val lastName: String,
    val isSaveActive: Boolean,
    val isLoading: Boolean,
    val firstFieldInvalidType: NameValidationError?,
    val lastFieldInvalidType: NameValidationError?,
) : PageState {
    companion object {
        /**
         * Blank starting state: empty names, both flags false, no field errors.
         */
        val EMPTY = EditNameState("", "", "", "", false, false, null, null)
    }
}
