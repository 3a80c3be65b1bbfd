/*
 * UI state for the edit-name dialog; empty is the hidden, blank start state with projectId -1 and
 * no error.
 */
package app.editname

data class EditNameDialogState(
    val projectId: Long,
    val isVisible: Boolean,
    val text: String,
    val errorText: Int?
) {
    companion object{
        val empty = EditNameDialogState(
            projectId = -1,
            isVisible = false,
            text = "",
            errorText = null
        )
    }
}
