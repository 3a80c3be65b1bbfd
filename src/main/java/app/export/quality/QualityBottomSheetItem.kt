/*
 * Wraps a QualityOption as a picker row that is always selectable and whose label comes from the
 * option's title resource; two rows are equal when their wrapped options are equal.
 */
package app.export.quality

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import choice.ChoiceOption
import java.util.Locale

data class QualityBottomSheetItem(override val item: QualityOption) : ChoiceOption() {
    override val isSelectable: Boolean
        get() = true

    @Composable
    override fun formatLabel(): String {
        return when (item) {
            is FreeQualityItem, is Hd360QualityItem -> {
                // For these two options a title such as "FREE PREVIEW" becomes "Free preview";
                // Locale.ROOT keeps the case change the same on every device locale.
                stringResource(item.title).lowercase(Locale.ROOT)
                    .replaceFirstChar { it.uppercase(Locale.ROOT) }
            }

            else -> stringResource(item.title)
        }
    }
}
