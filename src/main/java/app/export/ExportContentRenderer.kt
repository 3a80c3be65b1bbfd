package app.export

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.icons.ExportIcons
import app.ui.choice.ChoiceOption
import app.ui.layout.LayoutModifiers
import app.ui.theme.Dimens

/**
 * Content tinted with [tint]; kind 0 draws the icon slot of an export item
 * when the item has one, any other kind draws the export icon itself.
 */
class ExportContentRenderer(val tint: Color, val kind: Int) {
    @Composable
    fun Content(argument: Any) {
        when (this.kind) {
            // Kind 0 requires a ChoiceOption whose value is an ExportModel, else the casts throw;
            // items without an icon draw nothing.
            0 -> if (((argument as ChoiceOption).value as ExportModel).hasIcon) {
                // iconContent draws with this tint as its content color.
                CompositionLocalProvider(
                    LocalContentColor provides this.tint,
                    content = iconContent,
                )
            }
            else -> {
                Icon(
                    ExportIcons.export,
                    null,
                    LayoutModifiers.padding(Modifier, Dimens.indicatorPadding),
                    this.tint,
                )
            }
        }
    }
}
