/*
 * UI state for editing a first and last name, keeping the original values beside the edited ones,
 * save and loading flags, and a nullable invalid type per field.
 */
package app.editname2

import app.dispatch2.UiState

data class EditNameScreenState(
    val originalFirstName: String,
    val originalLastName: String,
    val firstName: String,
    val lastName: String,
    val isSaveActive: Boolean,
    val isLoading: Boolean,
    val firstFieldInvalidType: FieldInvalidType?,
    val lastFieldInvalidType: FieldInvalidType?,
) : UiState {
    companion object {
        /**
         * Blank names, both flags false, no invalid types.
         */
        val EMPTY = EditNameScreenState(
            originalFirstName = "",
            originalLastName = "",
            firstName = "",
            lastName = "",
            isSaveActive = false,
            isLoading = false,
            firstFieldInvalidType = null,
            lastFieldInvalidType = null
        )
    }
}
