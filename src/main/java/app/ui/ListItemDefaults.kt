/*
 * Defines spacing constants and a Material 3 list item built from up to five slots: headline,
 * leading, trailing, supporting and overline. ListItem wraps each present slot with content colors
 * picked by selected (and, for the headline, by enabled), puts a clickable, semantics-merging
 * Surface around them, and passes the slots to ListItemLayout. ListItemLayout feeds them in that
 * fixed order to a multi-content Layout measured by a ListItemMeasurePolicy. measure is a separate
 * height rule: the larger of a per-line-count minimum, the constraint minimum and the content
 * height, capped at maxHeight.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ListItemDefaults as MaterialListItemDefaults

object ListItemDefaults {
    val BaseSpacing: Dp = 8.dp
    val MediumSpacing: Dp = 12.dp
    val LargeSpacing: Dp = 16.dp
    /**
     * Slot spacings alias the base values: icons use 8 dp, while text and trailing both resolve to
     * 12 dp through TextSpacing.
     */
    val IconSpacing: Dp = BaseSpacing
    val TextSpacing: Dp = MediumSpacing
    val TrailingSpacing: Dp = TextSpacing

    @Composable
    fun ListItem(
        headlineContent: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        selected: Boolean = false,
        enabled: Boolean = true,
        leadingContent: (@Composable () -> Unit)? = null,
        trailingContent: (@Composable () -> Unit)? = null,
        supportingContent: (@Composable () -> Unit)? = null,
        overlineContent: (@Composable () -> Unit)? = null,
        colors: CustomListItemColors = StarDefaults.colorsFromTheme(MaterialTheme.colorScheme),
        paddings: ListItemPaddings = StarDefaults.paddings,
        tonalElevation: Dp = StarDefaults.DefaultSize,
        shadowElevation: Dp = StarDefaults.DefaultSize,
        shape: Shape = MaterialListItemDefaults.shape,
        border: BorderStroke? = null,
        onClick: () -> Unit = {}
    ) {
        // Only the headline dims when disabled, to 38% alpha of the selected or normal content
        // color; the other slots keep full alpha.
        val decoratedHeadline: @Composable () -> Unit = {
            CompositionLocalProvider(
                LocalContentColor provides (if (selected) colors.selectedContentColor else colors.contentColor)
                    .copy(alpha = if (enabled) 1f else 0.38f)
            ) {
                headlineContent()
            }
        }
        // Trailing, like leading below, switches to selectedContentColor when selected and takes
        // no disabled alpha.
        val decoratedTrailing: (@Composable () -> Unit)? = if (trailingContent != null) {
            {
                CompositionLocalProvider(
                    LocalContentColor provides if (selected) colors.selectedContentColor else colors.contentColor
                ) {
                    trailingContent()
                }
            }
        } else {
            null
        }
        val decoratedLeading: (@Composable () -> Unit)? = if (leadingContent != null) {
            {
                CompositionLocalProvider(
                    LocalContentColor provides if (selected) colors.selectedContentColor else colors.contentColor
                ) {
                    leadingContent()
                }
            }
        } else {
            null
        }
        // Supporting text always uses contentColor, even when selected, and is inset by
        // paddings.endPadding.
        val decoratedSupporting: (@Composable () -> Unit)? = if (supportingContent != null) {
            {
                Box(Modifier.padding(end = paddings.endPadding)) {
                    CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
                        supportingContent()
                    }
                }
            }
        } else {
            null
        }
        // Overline sets no color, so it inherits the Surface contentColor, and is inset by
        // paddings.startPadding.
        val decoratedOverline: (@Composable () -> Unit)? = if (overlineContent != null) {
            {
                Box(Modifier.padding(start = paddings.startPadding)) {
                    overlineContent()
                }
            }
        } else {
            null
        }
        // Clickable and merged semantics come before the caller's modifier, so any padding the
        // caller adds lies inside the click area and the whole item reads as one accessibility
        // node; with enabled false the click is ignored.
        val clickableModifier = Modifier
            .clickable(enabled = enabled, onClick = onClick)
            .semantics(mergeDescendants = true) {}
            .then(modifier)
        Surface(
            modifier = clickableModifier,
            shape = shape,
            color = if (selected) colors.selectedContainerColor else colors.containerColor,
            contentColor = if (selected) colors.selectedContentColor else colors.contentColor,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
            border = border,
            content = {
                ListItemLayout(
                    supportingContent = decoratedSupporting,
                    overlineContent = decoratedOverline,
                    headlineContent = decoratedHeadline,
                    leadingContent = decoratedLeading,
                    trailingContent = decoratedTrailing,
                    paddings = paddings
                )
            }
        )
    }

    @Composable
    internal fun ListItemLayout(
        supportingContent: (@Composable () -> Unit)?,
        overlineContent: (@Composable () -> Unit)?,
        headlineContent: @Composable () -> Unit,
        leadingContent: (@Composable () -> Unit)?,
        trailingContent: (@Composable () -> Unit)?,
        paddings: ListItemPaddings
    ) {
        // Keyed on paddings, so the policy is rebuilt when the paddings change.
        val measurePolicy = remember(paddings) { ListItemMeasurePolicy(paddings) }
        // Missing slots become empty lambdas so the contents list always holds five entries at the
        // same positions.
        Layout(
            contents = listOf(
                headlineContent,
                leadingContent ?: {},
                trailingContent ?: {},
                supportingContent ?: {},
                overlineContent ?: {}
            ),
            measurePolicy = measurePolicy
        )
    }

    /** Resolves list item height in px. */
    fun measure(
        scope: IntrinsicMeasureScope,
        leadingPx: Int,
        trailingPx: Int,
        headlinePx: Int,
        overlinePx: Int,
        supportingPx: Int,
        childCount: Int,
        extraPx: Int,
        constraints: Constraints
    ): Int {
        // childCount picks the minimum height: 1 is one-line, 2 is two-line, and anything else,
        // including 0 or more than 3, falls to three-line.
        val minPadding = when (childCount) {
            1 -> ListItemHeights.OneLine
            2 -> ListItemHeights.TwoLine
            else -> ListItemHeights.ThreeLine
        }
        // Leading, the stacked text and trailing sit side by side, so the tallest wins, plus
        // extraPx; for example, leading 40, text 20+0+16=36, trailing 24 and extra 8 give 48.
        val contentHeight = maxOf(leadingPx, headlinePx + overlinePx + supportingPx, trailingPx) + extraPx
        // The constraint minimum and the rounded line minimum act as floors; if the minimum rounds
        // to 56 px with minHeight 0, content of 48 px still yields 56.
        val height = maxOf(
            maxOf(constraints.minHeight, with(scope) { minPadding.roundToPx() }),
            contentHeight
        )
        // Capped last, so maxHeight wins even over the floors above.
        return if (height > constraints.maxHeight) {
            constraints.maxHeight
        } else {
            height
        }
    }
}
