/*
 * Builds the change-password form and connects it to a view model. ChangePasswordScreen gets the
 * view model (from Koin by default) and turns its state flow into Compose state. It passes that
 * state and the view model's method references to the stateless ChangePasswordContent, which draws
 * a top bar with a Save button and three labeled password inputs. Each edit goes back to the view
 * model through a callback, and the view model's next state redraws the form. A separate effect
 * flow carries one-shot error messages, which are shown as toasts.
 */
package app.changepassword

import android.widget.Toast

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.navigation.Navigator
import app.ui.headers.TopBar
import app.ui.inputs.LabeledInput
import app.ui.components.CircularProgress

import com.lanrovo.jalvomex.R


import org.koin.androidx.compose.koinViewModel

/**
 * Stateless: everything shown comes from state, and every user action leaves through a callback,
 * so the caller owns all changes.
 */
@Composable
fun ChangePasswordContent(
    state: ChangePasswordScreenState,
    onOldPasswordChange: (String) -> Unit,
    onNewPasswordChange: (String) -> Unit,
    onRepeatNewPasswordChange: (String) -> Unit,
    onSaveClicked: () -> Unit,
    navigator: Navigator
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(
                title = stringResource(R.string.auth_password),
                navigator = navigator
            ) {
                // Save can be clicked only while state.isSaveActive is true, and the initial state
                // sets it to false.
                TextButton(onClick = onSaveClicked, enabled = state.isSaveActive) {
                    Text(stringResource(R.string.general_save))
                }
            }
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                LabeledInput(
                    modifier = Modifier.padding(top = 20.dp),
                    labelText = stringResource(R.string.settings_changePassword_current),
                    value = state.oldPassword,
                    onValueChange = onOldPasswordChange,
                )
                // The error text appears under this field only when isInvalidPassword is true;
                // passing null shows no error.
                LabeledInput(
                    modifier = Modifier.padding(top = 20.dp),
                    labelText = stringResource(R.string.settings_changePassword_newPassword),
                    value = state.newPassword,
                    errorMessage = if (state.isInvalidPassword)
                        stringResource(R.string.password_error_message) else null,
                    onValueChange = onNewPasswordChange,
                )
                // The mismatch message appears only when isNotRepeatPasswordMatch is true;
                // matching passwords produce null and no error line.
                LabeledInput(
                    modifier = Modifier.padding(top = 20.dp),
                    labelText = stringResource(R.string.settings_changePassword_repeatPassword),
                    value = state.repeatNewPassword,
                    errorMessage = if (state.isNotRepeatPasswordMatch)
                        stringResource(R.string.general_passwordsDontMatch) else null,
                    onValueChange = onRepeatNewPasswordChange
                )
            }
        }
        // Loading indicator is drawn over the whole form
        if (state.isLoading) CircularProgress(modifier = Modifier.fillMaxSize())
    }
}

@Composable
fun ChangePasswordScreen(
    navigator: Navigator,
    viewModel: PasswordViewModel = koinViewModel()
) {
    val context = LocalContext.current

    // The key is the flow instance, so collection starts when the screen enters composition and
    // stops when it leaves. It restarts only if effectFlow returns a different object.
    LaunchedEffect(viewModel.effectFlow) {
        // collect suspends for the life of the effect, and each ShowErrorMessage becomes a long
        // toast showing its text.
        viewModel.effectFlow.collect { viewEffect ->
            when (viewEffect) {
                is ShowErrorMessage -> Toast.makeText(
                    context,
                    viewEffect.text,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    // The delegated state triggers recomposition of the content on every new value the view model
    // emits.
    val state by viewModel.state.collectAsState()

    ChangePasswordContent(
        state = state,
        onOldPasswordChange = viewModel::onOldPasswordChange,
        onNewPasswordChange = viewModel::onNewPasswordChange,
        onRepeatNewPasswordChange = viewModel::onRepeatNewPasswordChange,
        onSaveClicked = viewModel::onSaveClicked,
        navigator = navigator
    )
}
