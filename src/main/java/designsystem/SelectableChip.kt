/*
 * Builds a selectable, card-style chip for Compose screens. The defaults object supplies
 * theme-based colours and a flat elevation. The composable lays out the icon, a text column and a
 * trailing slot in an outlined card whose border follows the selected flag.
 */
package designsystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The colours of a [SelectableChip]: its content, its border when selected, its icon. */
data class SelectableChipColors(val contentColor: Color, val borderColor: Color, val iconColor: Color)

/** The raise of a [SelectableChip]. */
data class SelectableChipElevation(val elevation: Dp)

object SelectableChipDefaults {
    /**
     * Composable because its defaults read MaterialTheme.colorScheme, which needs a composition;
     * elevation below reads no theme and is a plain function.
     */
    @Composable
    fun colors(
        contentColor: Color = MaterialTheme.colorScheme.onSurface,
        borderColor: Color = MaterialTheme.colorScheme.primary,
        iconColor: Color = MaterialTheme.colorScheme.onSurface,
    ) = SelectableChipColors(contentColor, borderColor, iconColor)

    /**
     * Defaults to 0 dp, so the chip lies flat unless a caller raises it.
     */
    fun elevation(elevation: Dp = 0.dp) = SelectableChipElevation(elevation)
}

/**
 * The design system's selectable chip: an icon, a headline with its supporting line and a trailing
 * part in an outlined card, whose border shows the selection; a tap calls [onClick].
 */
@Composable
fun SelectableChip(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
    headlineContent: @Composable () -> Unit,
    supportingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    colors: SelectableChipColors = SelectableChipDefaults.colors(),
    elevation: SelectableChipElevation = SelectableChipDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.medium,
    onClick: () -> Unit,
) {
    // A selected chip gets a 2 dp border in borderColor, primary by default. An unselected one
    // gets 1 dp in contentColor at 20% alpha, so with the defaults it shows a faint onSurface
    // outline.
    OutlinedCard(
        onClick = onClick,
        modifier = modifier.semantics {
            // Exposes the chip to accessibility as a radio button carrying its selected state.
            this.selected = selected
            role = Role.RadioButton
        },
        shape = shape,
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = elevation.elevation),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) colors.borderColor else colors.contentColor.copy(alpha = 0.2f)),
    ) {
        // Provides contentColor to everything inside, so text in the headline, supporting and
        // trailing slots takes it unless given a colour of its own.
        CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Overrides the content colour with iconColor only inside this Box, so the icon
                // can differ from the texts beside it.
                CompositionLocalProvider(LocalContentColor provides colors.iconColor) { Box { icon() } }
                Column {
                    headlineContent()
                    // Null slots are skipped, leaving just the headline in the column.
                    supportingContent?.invoke()
                }
                trailingContent?.invoke()
            }
        }
    }
}
