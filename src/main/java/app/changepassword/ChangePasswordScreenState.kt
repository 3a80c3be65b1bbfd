/*
 * Holds an immutable snapshot of the change-password form: field texts, validation flags, whether
 * Save is enabled and whether loading is shown.
 */
package app.changepassword

import app.invalidation.PageState

data class ChangePasswordScreenState(
    val oldPassword: String,
    val newPassword: String,
    val repeatNewPassword: String,
    val isSaveActive: Boolean,
    val isInvalidPassword: Boolean,
    val isNotRepeatPasswordMatch: Boolean,
    val isLoading: Boolean
) : PageState {
    companion object {
        @JvmField
        val initial = ChangePasswordScreenState(
            oldPassword = "",
            newPassword = "",
            repeatNewPassword = "",
            isSaveActive = false,
            isInvalidPassword = false,
            isNotRepeatPasswordMatch = false,
            isLoading = false
        )
    }
}
