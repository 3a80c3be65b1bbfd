/*
 * Connects PasswordViewModel to a stateless password form. ChangePasswordScreen collects the view
 * model's state and hands each field edit and the save click back as method references.
 * ChangePasswordContent only draws what that state says. Whether the save button is enabled, which
 * error texts appear and whether the loading overlay shows all come from flags in
 * ChangePasswordScreenState, so the form keeps no state of its own. The view model's one-off
 * effects are sent to the dialog saver from the composition local, together with the current
 * context.
 */
package app.changepassword

import actionbar.ActionBarState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R
import components.PasswordTextField
import dialog.LocalDialogStateSaver
import loading.LoadingOverlay
import org.koin.compose.viewmodel.koinViewModel
import topbar.RenderforestTopBar

/**
 * Renders the form purely from state. Typed text and the save click leave only through the
 * callbacks, and the value shown in each field is whatever the caller puts back into state.
 */
@Composable
fun ChangePasswordContent(
    state: ChangePasswordScreenState,
    onOldPasswordChange: (String) -> Unit,
    onNewPasswordChange: (String) -> Unit,
    onRepeatNewPasswordChange: (String) -> Unit,
    onSaveClicked: () -> Unit,
    actionBar: ActionBarState,
) {
    // The Box lets the overlay, which is drawn last, sit on top of the whole column, including the
    // top bar.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            RenderforestTopBar(
                title = stringResource(R.string.auth_password),
                actionBar = actionBar,
                actions = {
                    TextButton(onClick = onSaveClicked, enabled = state.isSaveActive) {
                        Text(text = stringResource(R.string.general_save))
                    }
                },
            )
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                // The error texts are resolved here because stringResource needs composition. When
                // a flag is false, null is passed instead of a message.
                val newPasswordError = if (state.isInvalidPassword) {
                    stringResource(R.string.password_error_message)
                } else {
                    null
                }
                val repeatPasswordError = if (state.isNotRepeatPasswordMatch) {
                    stringResource(R.string.general_passwordsDontMatch)
                } else {
                    null
                }
                // The current-password field gets no error argument, so this screen never shows an
                // error under it.
                PasswordTextField(
                    modifier = Modifier.padding(top = 20.dp),
                    label = stringResource(R.string.settings_changePassword_current),
                    value = state.oldPassword,
                    onValueChange = onOldPasswordChange,
                )
                PasswordTextField(
                    modifier = Modifier.padding(top = 20.dp),
                    label = stringResource(R.string.settings_changePassword_newPassword),
                    value = state.newPassword,
                    error = newPasswordError,
                    onValueChange = onNewPasswordChange,
                )
                PasswordTextField(
                    modifier = Modifier.padding(top = 20.dp),
                    label = stringResource(R.string.settings_changePassword_repeatPassword),
                    value = state.repeatNewPassword,
                    error = repeatPasswordError,
                    onValueChange = onRepeatNewPasswordChange,
                )
            }
        }
        // Because it comes after the column inside the Box, the overlay stacks above the form,
        // which stays composed underneath.
        if (state.isLoading) {
            LoadingOverlay(modifier = Modifier.fillMaxSize())
        }
    }
}

@Composable
fun ChangePasswordScreen(
    actionBar: ActionBarState,
    viewModel: PasswordViewModel = koinViewModel(),
) {
    val dialogManager = LocalDialogStateSaver.current
    val context = LocalContext.current
    // One-off effects from the view model are handled while the screen is shown
    LaunchedEffect(viewModel.effects) {
        viewModel.effects.collect { effect -> dialogManager.handle(effect, context) }
    }
    // Each new state value triggers a recomposition of the content below.
    val uiState = viewModel.state.collectAsState().value
    ChangePasswordContent(
        state = uiState,
        onOldPasswordChange = viewModel::onOldPasswordChange,
        onNewPasswordChange = viewModel::onNewPasswordChange,
        onRepeatNewPasswordChange = viewModel::onRepeatNewPasswordChange,
        onSaveClicked = viewModel::onSaveClicked,
        actionBar = actionBar,
    )
}
