/*
 * Adapts a DurationModel to a choice option that is always enabled, whose composable title is the
 * model's name and whose value is the model itself.
 */
package app.templates7

import androidx.compose.runtime.Composable

import app.model.DurationModel
import app.choice.ChoiceOption

/**
 * Bottom sheet choice item wrapping a [DurationModel].
 */
data class TemplatesModeBottomSheetItem(
    val item: DurationModel
) : ChoiceOption() {
    override val title: String @Composable get() = item.name
    override val isEnabled: Boolean get() = true
    override fun getValue(): Any? = item
}
