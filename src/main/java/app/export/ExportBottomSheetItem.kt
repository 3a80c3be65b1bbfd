/*
 * Wraps an ExportModel as a picker choice that is always enabled. Its value is the model, and its
 * label is the resolution string for the model's quality.
 */
package app.export

import androidx.compose.runtime.Composable
import app.media.compose.getExportResolutionLabel
import app.resources.stringResource
import app.ui.choice.ChoiceOption

data class ExportBottomSheetItem(val item: ExportModel) : ChoiceOption() {
    override val value: Any
        get() = item

    override val isEnabled = true

    @Composable
    override fun label(): String = stringResource(item.quality.getExportResolutionLabel())
}
