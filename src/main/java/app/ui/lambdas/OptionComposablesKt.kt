@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("OptionComposablesKt")

package app.ui.lambdas

import android.view.View
import app.favorites.frame.FilterEvent
import app.ui.modifiers.withClick
import app.ui.restart.OptionItemRestartLambda
import app.ui.theme.optionBackgroundColor
import app.ui.theme.optionTextStyle
import app.ui.theme.selectedColor
import app.ui.theme.selectedTextColor
import app.ui.theme.unselectedColor
import dp.resolveString
import app.ui.compose4.s0_2
import k3.l0_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.BoxKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.lowered.RowKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.ui.draw.clip
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.foundation.background
import androidx.compose.foundation.border

/**
 * Rounded shape for each option's border; the content inside is clipped with 8f instead.
 */
val itemBackground: RoundedCornerShape = RoundedCornerShape(12f.dp)

val selection: Float = 60f

/**
 * Draws a 20f ring with a 2f border in the selected or unselected color, plus a 10f filled dot
 * when selected.
 */
fun paint(
    modifier: Modifier?,
    selected: Boolean,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-180646163)
    // Bits under 6 are set outright, so only selected is compared; composer.h supplies its bits
    // unless the caller already set them in 0x30.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(selected)) 32 else 16
    }
    var restartModifier = modifier
    // 0x13 is 1 + 2 + 16; the body is skipped only when bit 1 is clear and the selected field
    // holds 16.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val color: Long
        if (selected) {
            composer.startReplaceGroup(-1802266671)
            color = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).selectedColor()
        } else {
            composer.startReplaceGroup(-1802265519)
            color = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).unselectedColor()
        }
        composer.endReplaceGroup()
        val companion = Modifier
        val sized = companion.size(20f.dp)
        val circle = CircleShape
        val ring = (sized.clip(circle)).border(2f.dp, Color(color.toULong()), circle)
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(ring)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        if (selected) {
            composer.startReplaceGroup(1216108069)
            // Inner dot of the selected indicator.
            BoxKt.Box((companion.size(10f.dp).clip(circle)).background(Color(color.toULong()), RectangleShape), composer, 0)
        } else {
            composer.startReplaceGroup(1212040187)
        }
        composer.endReplaceGroup()
        composer.endNode()
        restartModifier = companion
    } else {
        composer.skipToGroupEnd()
    }
    // The restart lambda gets the original changed value so a rerun sees the same flags as this
    // call.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(IndicatorRestartLambda(restartModifier, selected, changed, 0))
    }
}

fun paintOption(
    modifier: Modifier,
    option: FilterEvent,
    selected: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(100256245)
    // Each parameter gets a two-bit field: modifier 4/2, option 32/16, selected 256/128, onClick
    // 2048/1024.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(option.ordinal)) 32 else 16) or
        (if (composer.changed(selected)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024)
    // 0x493 is 1 + 2 + 16 + 128 + 1024 and 1170 is the sum of the four "unchanged" values, so the
    // body is skipped only when bit 1 is clear and nothing changed.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val view = composer.consume(l0_2.f) as View
        val sized = modifier.height(selection.dp)
        val borderWidth = 2f
        val borderColor: Long
        if (selected) {
            composer.startReplaceGroup(1856983033)
            borderColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).selectedColor()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1856983552)
            composer.endReplaceGroup()
            borderColor = Color.Unspecified.value.toLong()
        }
        val clipped = (sized.border(borderWidth.dp, Color(borderColor.toULong()), itemBackground)).padding(4f.dp).clip(RoundedCornerShape(8f.dp))
        val colorSchemeLocal = MaterialTheme
        val background = clipped.background(Color(((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).optionBackgroundColor()).toULong()), RectangleShape)
        // The click handler captures selected, view and onClick, so it is rebuilt when any of them
        // is marked or found changed.
        val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(view) or ((dirty and 0x1c00) == 2048)
        var onItemClick = composer.rememberedValue()
        if (invalid || onItemClick === Composer.Empty) {
            onItemClick = OptionClickLambda(selected, view, onClick, 0)
            composer.updateRememberedValue(onItemClick)
        }
        val clickable = withClick(7, background, onItemClick as () -> Unit, false)
        val spacing = 12f
        val padded = clickable.padding(horizontal = spacing.dp)
        val verticalAlignment = Alignment.CenterVertically
        val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), verticalAlignment, composer, 54)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(padded)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // Shifting by 3 moves the selected field from 0x180 down to 0x30, where paint reads it;
        // e.g. 256 becomes 32.
        paint(null, selected, composer, (dirty shr 3) and 0x70)
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = i0.m1(1.0f, true)
        val label = resolveString(option.label, composer)
        val textStyle = (composer.consume(LocalTypography) as Typography).optionTextStyle()
        val textColor: Long
        if (selected) {
            composer.startReplaceGroup(-1541480482)
            textColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).selectedTextColor()
        } else {
            composer.startReplaceGroup(-1541479299)
            textColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).unselectedColor()
        }
        composer.endReplaceGroup()
        // From 10.5 to 14 in 0.5 steps gives 8 possible sizes.
        val minFontSize = s0_2.r(10.5)
        val maxFontSize = s0_2.s(14)
        val stepSize = s0_2.r(0.5)
        TextKt.Text(label, weight, textColor, s0.f_2(minFontSize, maxFontSize, stepSize), 0L, null, null, null, 0L, null, f4.k(5), 0L, 0, false, 2, 0, null, textStyle, composer, 0, 24576, 113648)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(OptionItemRestartLambda(modifier, option, selected, onClick, changed, 2))
    }
}

/**
 * Lays out one option per FilterEvent entry in a row with 12f gaps and 16f side padding, each with
 * weight 1, so all share the width equally.
 */
fun drawOptionList(
    modifier: Modifier,
    selected: FilterEvent,
    onOptionSelected: (FilterEvent) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(558832140)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(selected.ordinal)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(onOptionSelected)) 256 else 128
    }
    val restartModifier: Modifier
    // 0x93 is 1 + 2 + 16 + 128; skipping needs both selected and onOptionSelected unchanged.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val rowModifier = (Modifier.fillMaxWidth()).padding(horizontal = 16f.dp)
        val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(12f.dp), Alignment.Top, composer, 6)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(rowModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(495027012)
        for (next in FilterEvent.entries) {
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = i0.m1(1.0f, true)
            val isSelected = next == selected
            // Rebuilt when onOptionSelected is marked changed or the entry at this position
            // differs, since the closure captures next.
            val invalid = ((dirty and 0x380) == 256) or composer.changed(next.ordinal)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = { onOptionSelected(next) }
                composer.updateRememberedValue(onClick)
            }
            // Passing 0 leaves paintOption to compare all four arguments itself.
            paintOption(weight, next, isSelected, onClick as () -> Unit, composer, 0)
        }
        composer.endReplaceGroup()
        composer.endNode()
        restartModifier = Modifier
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(OptionListRestartLambda(restartModifier, selected, onOptionSelected, changed, 1))
    }
}
