@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui

import drawing.ColorFill
import nodes.NodeUpdates
import app.layout2.r5_2
import app.layout2.s5_2
import theme.accent
import theme.accentContainer
import theme.accentOutline
import theme.onAccent
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.animation.core.tween
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Fixed sizes used by NavigationItem: iconSize is the default item size, labelSpacing builds the
 * shape, and strokeWidth is the border width.
 */
object NavigationItemStyle {
    @JvmField
    val iconSize = 26f

    @JvmField
    val labelSpacing = 6f

    @JvmField
    val strokeWidth = 1f

    @JvmField
    val cornerRadius = 20f

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun NavigationItem(
        modifier: Modifier,
        selected: Boolean,
        onClick: Function1<Boolean, Unit>?,
        enabled: Boolean,
        size: Float,
        colors: SelectableItemColors,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1656550885)
        // Bits 0x30 record the selected check and bits 0x180 the onClick check: 32 or 256 when h/i
        // return true, 16 or 128 otherwise.
        var dirty = changed or 6
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(selected)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
        }
        // Example: changed = 0 with both checks false gives dirty = 6|16|128 = 150, then flags =
        // 0x16c00|150.
        var flags = dirty or 0x6c00
        if ((0x30000 and changed) == 0) {
            flags = 0x16c00 or dirty
        }
        val itemColors: SelectableItemColors
        val itemModifier: Modifier
        var isEnabled = enabled
        var itemSize = size
        // Masking with 0x12493 and comparing to 74898 (0x12492) is the one pattern that passes
        // false as the second argument.
        if (composer.shouldExecute((0x12493 and flags) != 74898, flags and 1)) {
            composer.startDefaults()
            val emptyModifier = Modifier
            val skipFlags: Int
            // Only this branch keeps the caller's modifier and colors. The other branch replaces
            // modifier, enabled, size and colors, whatever was passed.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                itemColors = colors
                skipFlags = flags and 0x70000.inv()
                itemModifier = modifier
            } else {
                // Defaults for the modifier, enabled state, size and colors.
                val localColorScheme: MaterialTheme = MaterialTheme
                val selectedContainerColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).accent()
                val containerColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).accentContainer()
                val selectedBorderColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).accentOutline()
                // Both border colors use accentOutline, so with default colors the border does not
                // change on selection.
                val borderColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).accentOutline()
                val contentColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onAccent()
                // Each disabled color comes from its enabled counterpart through the same 0.38f
                // factor.
                val disabledSelectedContainerColor =
                    Color(((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).accent()).toULong()).copy(alpha = 0.38f).value.toLong()
                val disabledContainerColor =
                    Color(((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).accentContainer()).toULong()).copy(alpha = 0.38f).value.toLong()
                val disabledBorderColor =
                    Color(((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).accentOutline()).toULong()).copy(alpha = 0.38f).value.toLong()
                val disabledContentColor =
                    Color(((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onAccent()).toULong()).copy(alpha = 0.38f).value.toLong()
                itemColors = SelectableItemColors(
                    selectedContainerColor,
                    containerColor,
                    selectedBorderColor,
                    borderColor,
                    contentColor,
                    disabledSelectedContainerColor,
                    disabledContainerColor,
                    disabledBorderColor,
                    disabledContentColor,
                )
                // Default size is iconSize, 26f.
                itemSize = iconSize
                skipFlags = flags and 0x70000.inv()
                itemModifier = emptyModifier
                isEnabled = true
            }
            composer.endDefaults()
            val shape: RoundedCornerShape = RoundedCornerShape(labelSpacing.dp)
            val remembered = composer.rememberedValue()
            val empty: Object = Composer.Empty
            val interactionSource = (if (remembered === empty) MutableInteractionSource() else remembered) as MutableInteractionSource
            // Disabled is checked before selected, so a disabled selected item uses
            // disabledSelectedContainerColor.
            val containerColor: Long = if (!isEnabled && selected) {
                itemColors.disabledSelectedContainerColor
            } else if (!isEnabled) {
                itemColors.disabledContainerColor
            } else if (selected) {
                itemColors.selectedContainerColor
            } else {
                itemColors.containerColor
            }
            val borderColor: Long = if (!isEnabled) {
                itemColors.disabledBorderColor
            } else {
                if (selected) itemColors.selectedBorderColor else itemColors.borderColor
            }
            // Content color ignores selection and depends only on isEnabled.
            val contentColor: Long = if (!isEnabled) itemColors.disabledContentColor else itemColors.contentColor
            val sizedModifier = itemModifier.size(itemSize.dp).clip(shape)
            val colorChanged = composer.changed(containerColor)
            var drawBackground = composer.rememberedValue()
            // A new ColorFill is stored only when the color check reports a change or the slot
            // holds the empty marker. Otherwise the earlier instance is reused.
            if (colorChanged || drawBackground === empty) {
                drawBackground = ColorFill(containerColor, 1)
                composer.updateRememberedValue(drawBackground)
            }
            val borderedModifier = (sizedModifier.drawBehind(drawBackground as Function1<Any?, Unit>)).border(strokeWidth.dp, Color(borderColor.toULong()), shape)
            val clickModifier: Modifier
            if (onClick != null) {
                composer.startReplaceGroup(1134234928)
                val indication: s5_2 = r5_2.a(0.0f, 6, 0L, true)
                // Rebuilds the toggle when the onClick bits (0x380 == 256) or the selected bits
                // (0x70 == 32) are set. ToggleCallback captures selected when it is built.
                val invalid = ((skipFlags and 0x380) == 256) or ((skipFlags and 0x70) == 32)
                var toggle = composer.rememberedValue()
                if (invalid || toggle === empty) {
                    toggle = ToggleCallback(0, onClick, selected)
                    composer.updateRememberedValue(toggle)
                }
                clickModifier = a0.x_2.l(
                    emptyModifier,
                    interactionSource,
                    indication,
                    isEnabled,
                    null,
                    toggle as Function0<Unit>,
                    24
                )
                // Each branch passes its own key to c0 and closes with r(false), so both paths
                // stay balanced.
                composer.endReplaceGroup()
            } else {
                clickModifier = emptyModifier
                composer.startReplaceGroup(-1487424883)
                composer.endReplaceGroup()
            }
            val boxModifier = borderedModifier.x(clickModifier)
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val compositionLocalMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(boxModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when S is set or the stored value differs from
            // compositeKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Selected content fades and scales in and out around the center.
            val enterTransition = x.n0_2.d(tween(durationMillis = 120), 6)
            val scaleSpec = tween(durationMillis = 120)
            val transformOrigin = p2.r0_2.b
            // (skipFlags shr 3) and 0xe moves the selected bits down. Example: 0x20 becomes 0x4,
            // then it is combined with 0x30d80.
            x.x_2.b(
                selected,
                null,
                enterTransition,
                x.t0_2(x.c1_2(null, null, null, x.x0_2(0.0f, transformOrigin, scaleSpec), null, 119)),
                null,
                composableLambda(composer, 484166983, true, TintedContent(contentColor, 0)),
                composer,
                ((skipFlags shr 3) and 0xe) or 0x30d80,
                18
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
            itemModifier = modifier
            itemColors = colors
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart holder gets the resolved values, with defaults already applied, plus the
            // original changed.
            scope.updateScope(NavigationItemRestart(itemModifier, selected, onClick, isEnabled, itemSize, itemColors, changed))
        }
    }
}
