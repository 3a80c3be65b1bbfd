package app.changepassword

import kotlinx.coroutines.launch

/**
 * The change-password page's save: the new password must have at least [MIN_LENGTH] characters
 * and match its repeat (each check goes to the page); then the account's password is changed.
 */
class ChangePasswordSave(private val viewModel: PasswordViewModel) {

    /** Runs the save in the view model's scope. */
    fun launch() {
        viewModel.viewModelScope.launch { invoke() }
    }

    suspend fun invoke() {
        val state = viewModel.state.value
        val isValid = state.newPassword.length >= MIN_LENGTH
        val isMatch = state.newPassword == state.repeatNewPassword
        viewModel.dispatch(OnValidatePassword(isValid))
        viewModel.dispatch(OnMatchRepeatPassword(isMatch))
        if (!isValid || !isMatch) return
        viewModel.dispatch(SaveStarted)
        val status = viewModel.repository.changePassword(state.oldPassword, state.newPassword)
        viewModel.dispatch(
            when (status) {
                in 200..299 -> SaveSucceeded
                400 -> SaveRejected
                else -> SaveFailed
            }
        )
    }

    companion object {
        const val MIN_LENGTH = 8
    }
}
