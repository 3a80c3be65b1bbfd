package app.ui.actions

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.profile.EditNameState
import com.lanrovo.jalvomex.R

/** The edit-name page's save button, usable while a name differs from the account's. */
@Composable
fun SaveAction(state: EditNameState, onClick: () -> Unit) {
    TextButton(onClick = onClick, enabled = state.isSaveActive && !state.isLoading) {
        Text(stringResource(R.string.general_save))
    }
}
