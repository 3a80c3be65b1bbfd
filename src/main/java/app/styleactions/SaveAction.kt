package app.styleactions

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.styleeditor.TemplateStyleState
import com.lanrovo.jalvomex.R

/** The style editor's save action: enabled once something changed and nothing loads. */
@Composable
fun SaveAction(state: TemplateStyleState, onSave: () -> Unit) {
    TextButton(onClick = onSave, enabled = state.hasChanges && !state.showLoading) {
        Text(stringResource(R.string.style_save))
    }
}
