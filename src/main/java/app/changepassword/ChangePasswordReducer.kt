/*
 * Turns each change-password event into the page's next state plus an optional message to show.
 * handle and handleWith cast the shared UiState and MviEvent to this page's own types, so a state
 * or event from another page throws ClassCastException. Every branch of loadMessage then passes
 * through one last step that recomputes isSaveActive from the three fields.
 */
package app.changepassword

import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import com.lanrovo.jalvomex.R

/**
 * The change-password page's reducer (the body that R8 merged into ModeDispatcher as its mode 2).
 */
object ChangePasswordReducer : CommandHandler {

    override fun handle(uiState: UiState): Any = uiState as ChangePasswordScreenState

    /**
     * The pair's second half is null for plain edits and a ShowErrorMessage for save outcomes.
     */
    override fun handleWith(uiState: UiState, mviEvent: MviEvent): Pair<*, *> =
        loadMessage(uiState as ChangePasswordScreenState, mviEvent as PasswordViewEvent)

    fun loadMessage(
        screenState: ChangePasswordScreenState,
        event: PasswordViewEvent,
    ): Pair<ChangePasswordScreenState, ShowErrorMessage?> = when (event) {
        is OldPasswordChange -> {
            screenState.copy(oldPassword = event.text) to null
        }

        is NewPasswordChange -> {
            screenState.copy(newPassword = event.text) to null
        }

        is RepeatNewPasswordChange -> {
            screenState.copy(repeatNewPassword = event.text) to null
        }

        is OnValidatePassword -> {
            screenState.copy(isInvalidPassword = !event.isValid) to null
        }

        is OnMatchRepeatPassword -> {
            screenState.copy(isNotRepeatPasswordMatch = !event.isMatch) to null
        }

        SaveStarted -> {
            screenState.copy(isLoading = true) to null
        }

        // Each of the three save outcomes clears the loader and picks its message text.
        SaveFailed -> {
            screenState.copy(isLoading = false) to ShowErrorMessage(R.string.general_somethingWrong)
        }

        SaveSucceeded -> {
            screenState.copy(isLoading = false) to ShowErrorMessage(R.string.settings_passwordChanged)
        }

        SaveRejected -> {
            screenState.copy(isLoading = false) to ShowErrorMessage(R.string.settings_passwordChangeWrong)
        }

        else -> screenState to null
    }.let { (updatedState, effect) ->
        val isSaveActive = updatedState.oldPassword.isNotEmpty() && updatedState.newPassword.isNotEmpty() && updatedState.repeatNewPassword.isNotEmpty()
        // Save is active only when no field is empty; for example, old "a", new "b" and repeat ""
        // give false, whatever the event was.
        updatedState.copy(isSaveActive = isSaveActive) to effect
    }
}
