package labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.TemplateModel
import com.lanrovo.jalvomex.R
import mode.TemplatesMode

/** The "use" button's word: a preset's own, else the one the details' mode names. */
@Composable
fun CreateButtonLabel(template: TemplateModel, templatesMode: TemplatesMode) {
    Text(stringResource(if (template.isPreset) R.string.templatePresets_use else templatesMode.labelRes))
}
