/*
 * Composable screen for editing a first and last name. NameScreen connects a view model, supplied
 * by Koin by default, to the UI: it passes effects collected from viewModel.effects to
 * handleEditNameEffect with the navigator, messenger and context, and observes the state that
 * drives NameFields. NameFields keeps no state of its own; it renders the state it gets and
 * reports edits, clears and saves through the lambdas passed in.
 */
package app.editname2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R
import loader.Loader
import messages.LocalMessenger
import navigation.Navigator
import org.koin.androidx.compose.koinViewModel
import shared.CollectEffects
import textfield.AppTextField
import topbar.TopBar
import uistate.observeState

@Composable
fun NameScreen(navigator: Navigator, viewModel: EditNameViewModel = koinViewModel()) {
    val messenger = LocalMessenger.current
    val context = LocalContext.current
    CollectEffects(
        viewModel.effects,
        onEffect = { effect -> handleEditNameEffect(effect, navigator, messenger, context) }
    )
    val state: EditNameScreenState = observeState(viewModel.state)
    NameFields(
        state,
        viewModel::onFirstNameChange,
        viewModel::onLastNameChange,
        viewModel::onSaveClicked,
        navigator
    )
}

@Composable
fun NameFields(
    state: EditNameScreenState,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onSaveClick: () -> Unit,
    navigator: Navigator
) {
    // Box stacks its children, so the loader, drawn after the Column, covers the fields and the
    // top bar.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            TopBar(
                title = stringResource(R.string.settings_profile_editNameShort),
                navigator = navigator,
                actions = { SaveAction(state, onSaveClick) }
            )
            Column(Modifier.padding(horizontal = 16.dp)) {
                // The when must cover null and each NameError value; both fields map the same
                // error to the same message string.
                val firstNameError = when (state.firstNameError) {
                    null -> null
                    NameError.EMPTY -> stringResource(R.string.general_emptyFieldWarning)
                    NameError.SPECIAL_SYMBOLS -> stringResource(R.string.settings_username_special_symbols)
                }
                val lastNameError = when (state.lastNameError) {
                    null -> null
                    NameError.EMPTY -> stringResource(R.string.general_emptyFieldWarning)
                    NameError.SPECIAL_SYMBOLS -> stringResource(R.string.settings_username_special_symbols)
                }
                AppTextField(
                    Modifier.padding(top = 20.dp),
                    stringResource(R.string.auth_first_name),
                    state.firstName,
                    firstNameError,
                    onFirstNameChange,
                    { onFirstNameChange("") },
                    null,
                    null
                )
                AppTextField(
                    Modifier.padding(top = 20.dp),
                    stringResource(R.string.auth_last_name),
                    state.lastName,
                    lastNameError,
                    onLastNameChange,
                    { onLastNameChange("") },
                    null,
                    null
                )
            }
        }
        // Full-screen loader while the names are being saved
        if (state.isLoading) {
            Loader(Modifier.fillMaxSize())
        }
    }
}
