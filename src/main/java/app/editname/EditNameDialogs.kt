/*
 * Shows an editable name dialog while the state says it is visible. The typed text lives in
 * remembered local state and is handed to onSubmit only on confirm. Dismissing calls
 * onDismissRequest without the text. Focus is requested once each time the dialog enters
 * composition.
 */
package app.editname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.facebook.imagepipeline.nativecode.b_2

object EditNameDialogs {


    @Composable
    fun EditNameDialog(
        state: EditNameDialogState,
        onSubmit: (String) -> Unit,
        onDismissRequest: () -> Unit,
    ) {
        if (state.isVisible) {
            // Seeded from state.text only on first composition while visible, so later changes to
            // state.text do not overwrite what the user typed.
            val nameState = remember {
                mutableStateOf(state.text)
            }
            val requester = remember { FocusRequester() }

            b_2.a(
                onDismissRequest,
                {
                    EditNameTextField(nameState, state, requester)
                },
                {
                    ConfirmButton(
                        onConfirm = { onSubmit(nameState.value) },
                    )
                },
                {
                    DismissButton(
                        onDismissRequest = onDismissRequest
                    )
                },
            )

            // Keyed on Unit, so it runs once per entry into composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                requester.requestFocus()
            }
        }
    }

    val dialogTitleLambda: @Composable () -> Unit = {
        EditNameDialogTitle()
    }
    val dialogBodyLambda: @Composable (EditNameDialogState) -> Unit = { nameState ->
        EditNameDialogBody(nameState)
    }
}
