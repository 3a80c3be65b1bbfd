package app.aihistory.options

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.choice.ChoiceOption

/**
 * An option of the AI history's sheet: the history's kind (3) of the merged preview.SheetItem,
 * moved out (the other kinds wrap the preview's and the generators' options). Always enabled.
 */
class OptionSheetItem(val item: OptionDetails) : ChoiceOption() {
    override val title: String @Composable get() = stringResource(item.titleRes)

    override val isEnabled: Boolean get() = true

    override fun getValue(): Any = item
}
