/*
 * Renders the edit-name screen. profileEditScreen gets a ProfileViewModel from Koin, sends each
 * effect from viewModel.effects to handleEditNameEffect, and collects the view model's state while
 * respecting the lifecycle. It passes that state and the view model's change and save handlers to
 * nameFields. nameFields draws a top bar with SaveAction, two labeled name fields that show any
 * validation message, and a progress overlay while loading. Edits reach the view model only
 * through the callbacks, so the view model holds the field values.
 */
package app.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.Navigator
import app.ui.actions.SaveAction
import app.ui.components.CircularProgress
import app.ui.components.LabeledTextField
import app.effects.HandleSideEffect as CollectEffects
import app.ui.effects.handleEditNameEffect
import app.ui.headers.TopBar
import app.ui.snackbar.LocalSnackbarController
import com.lanrovo.jalvomex.R
import org.koin.androidx.compose.koinViewModel

object ProfileEditComposables {

    val fieldsContent: @Composable () -> Unit = {}

    /**
     * Holds no state of its own. Every value comes from state, and every edit leaves through a
     * callback. The outer Box lets the loading indicator sit on top of the column.
     */
    @Composable
    fun nameFields(
        state: EditNameState,
        onFirstNameChange: (String) -> Unit,
        onLastNameChange: (String) -> Unit,
        onSaveClick: () -> Unit,
        navigator: Navigator,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                TopBar(
                    title = stringResource(id = R.string.settings_profile_editNameShort),
                    navigator = navigator,
                    actions = {
                        SaveAction(state = state, onClick = onSaveClick)
                    },
                )

                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // A null result means the field is valid, so it shows no error text. EMPTY and
                    // SPECIAL_SYMBOLS each pick their own string resource.
                    val firstNameError = when (state.firstFieldInvalidType) {
                        null -> {
                            null
                        }

                        NameValidationError.EMPTY -> {
                            stringResource(id = R.string.general_emptyFieldWarning)
                        }

                        NameValidationError.SPECIAL_SYMBOLS -> {
                            stringResource(id = R.string.settings_username_special_symbols)
                        }
                    }

                    // Same mapping for the last name, using the same two messages, so both fields
                    // read alike.
                    val lastNameError = when (state.lastFieldInvalidType) {
                        null -> {
                            null
                        }

                        NameValidationError.EMPTY -> {
                            stringResource(id = R.string.general_emptyFieldWarning)
                        }

                        NameValidationError.SPECIAL_SYMBOLS -> {
                            stringResource(id = R.string.settings_username_special_symbols)
                        }
                    }

                    // The sixth argument clears the field
                    LabeledTextField(
                        Modifier.padding(top = 20.dp),
                        stringResource(id = R.string.auth_first_name),
                        state.firstName,
                        firstNameError,
                        onFirstNameChange,
                        { onFirstNameChange("") },
                        null,
                        null,
                    )

                    // Clearing sends an empty string through onLastNameChange, which is the same
                    // path that typing uses.
                    LabeledTextField(
                        Modifier.padding(top = 20.dp),
                        stringResource(id = R.string.auth_last_name),
                        state.lastName,
                        lastNameError,
                        onLastNameChange,
                        { onLastNameChange("") },
                        null,
                        null,
                    )
                }
            }

            // Drawn after the Column inside the same Box, so the progress indicator covers the
            // fields while state.isLoading is true.
            if (state.isLoading) {
                CircularProgress(modifier = Modifier.fillMaxSize())
            }
        }
    }

    /**
     * The default argument gets the view model from Koin, so callers usually pass only the
     * navigator.
     */
    @Composable
    fun profileEditScreen(
        navigator: Navigator,
        viewModel: ProfileViewModel = koinViewModel(),
    ) {
        val snackbarController = LocalSnackbarController.current
        val context = LocalContext.current

        // The snackbar controller and context come from the composition locals read above, and
        // they are passed to handleEditNameEffect with each effect.
        CollectEffects(viewModel.effects) { effect ->
            handleEditNameEffect(effect, navigator, snackbarController, context)
        }

        // Collection pauses while the lifecycle is below STARTED. Reading .value makes this
        // function recompose on each new state.
        val state = viewModel.state.collectAsStateWithLifecycle().value

        nameFields(
            state = state,
            onFirstNameChange = viewModel::onFirstNameChange,
            onLastNameChange = viewModel::onLastNameChange,
            onSaveClick = viewModel::onSaveClicked,
            navigator = navigator,
        )
    }
}
