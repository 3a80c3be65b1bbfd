/*
 * Composes a toggleable rounded box. Colors are taken from NavItemColors according to enabled and
 * selected, the fill is drawn behind a clipped shape with a border, a clickable modifier is added
 * only when onClick is set, and the mark is faded in and scaled out with the selection through
 * Visibility.animated. Change flags decide whether the body runs or skips. A non-null restart
 * scope is then given a NavItemRecompose that carries the resolved arguments, so the item can be
 * recomposed on its own.
 */
package app.ui9

import animation.ExitEffect
import animation.ScaleData
import animation.TransitionData
import animation.Transitions
import animation.Visibility

import checkmark.MarkContent

import composablelambda.ComposableLambdas

import draw.DrawModifiers

import drawing.FillLambda

import foundation.FoundationModifiers
import foundation.Remembers

import graphics.ColorMath
import graphics.Origins

import helpers.NodeHelpers

import interaction.InteractionSource

import app.compose5.BoxLayoutFactory
import layout.Sizing

import material.ColorPalette
import material.Ripples
import material.SchemeLocals

import motion.Specs

import app.fragment.LayoutNodeFactory

import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.runtime.EmptyMarker

import shape.Shapes

import theme.ThemeColors

import toggle.ToggleLambda

import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer

/**
 * Size constant for a nav item. NavItem itself sizes the box by its size parameter.
 */
@JvmField
val NavItemSize: Float = 26f

/**
 * Corner radius of the rounded shape used for clipping and for the border.
 */
@JvmField
val NavItemCornerRadius: Float = 6f

/**
 * Width of the border drawn around the box.
 */
@JvmField
val NavItemBorderWidth: Float = 1f

@JvmField
val NavItemMarkSize: Float = 20f

/**
 * Toggleable rounded box: fill and border follow the selected and enabled state,
 * and the mark is animated in and out with the selection.
 */
fun NavItem(
    modifier: Modifier,
    selected: Boolean,
    onClick: ((Boolean) -> Unit)?,
    enabled: Boolean,
    size: Float,
    colors: NavItemColors,
    composer: Composer,
    changed: Int
) {
    // enabled and size are copied into locals, and those locals are what the restart scope
    // captures.
    var enabled1 = enabled
    var size1 = size
    composer.startRestartGroup(1656550885)
    // The bits for the first parameter are always set (6). selected and onClick get 32/16 and
    // 256/128 respectively, chosen by composer.changed, but only when the caller left their bits
    // unset.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(selected)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(onClick)) 256 else 128
    }
    // Fixed flags 0x6c00 are OR-ed in. 0x10000 is added as well when the caller gave no bits under
    // 0x30000.
    var dirty1 = dirty or 0x6c00
    if ((0x30000 and changed) == 0) {
        dirty1 = 0x16c00 or dirty
    }
    val modifier1: Modifier
    val colors1: NavItemColors
    // The body can be skipped only when the bits under 0x12493 equal 0x12492, meaning every
    // checked input is unchanged. For example, selected unchanged (16) and onClick unchanged (128)
    // give dirty1 = 0x16c96, and 0x16c96 & 0x12493 = 0x12492, so a skip is allowed. With selected
    // changed (32) the masked value is 0x12482 and the body runs.
    if (composer.shouldExecute(dirty1 and 1, (0x12493 and dirty1) != 74898)) {
        composer.startDefaults()
        val emptyModifier = EmptyModifier.INSTANCE
        val dirty2: Int
        // When bit 0 is set and the defaults are still valid, the defaults group is skipped and
        // the passed modifier and colors are kept.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            modifier1 = modifier
            colors1 = colors
            // Bits 0x70000 are cleared from the flags used for the rest of the body.
            dirty2 = dirty1 and 0x70000.inv()
        } else {
            // Default colors come from the current color scheme.
            val colorScheme = SchemeLocals.SCHEME
            val checkedBox = ThemeColors.accent(composer.consume(colorScheme) as ColorPalette)
            val uncheckedBox = ThemeColors.surface(composer.consume(colorScheme) as ColorPalette)
            val scheme = composer.consume(colorScheme) as ColorPalette
            val checkedBorder = scheme.outline
            val scheme1 = composer.consume(colorScheme) as ColorPalette
            val uncheckedBorder = scheme1.outline
            val checkmark = ThemeColors.onAccent(composer.consume(colorScheme) as ColorPalette)
            // Each disabled variant is the matching enabled scheme color with alpha 0.38.
            val disabledCheckedBox = ColorMath.withAlpha(0.38f, ThemeColors.accent(composer.consume(colorScheme) as ColorPalette))
            val disabledUncheckedBox = ColorMath.withAlpha(0.38f, ThemeColors.surface(composer.consume(colorScheme) as ColorPalette))
            val scheme3 = composer.consume(colorScheme) as ColorPalette
            val disabledBorder = ColorMath.withAlpha(0.38f, scheme3.outline)
            val disabledCheckmark = ColorMath.withAlpha(0.38f, ThemeColors.onAccent(composer.consume(colorScheme) as ColorPalette))
            val defaultColors = NavItemColors(
                checkedBox,
                uncheckedBox,
                checkedBorder,
                uncheckedBorder,
                checkmark,
                disabledCheckedBox,
                disabledUncheckedBox,
                disabledBorder,
                disabledCheckmark
            )
            colors1 = colors
            dirty2 = dirty1 and 0x70000.inv()
            modifier1 = modifier
        }
        composer.endDefaults()
        val shape = Shapes.rounded(NavItemCornerRadius)
        val remembered = composer.rememberedValue()
        val empty = EmptyMarker.VALUE
        // The interaction source is taken from the slot unless the slot holds EmptyMarker, in
        // which case Remembers.interactionSource supplies one.
        val interactionSource = (if (remembered === empty) Remembers.interactionSource(composer) else remembered) as InteractionSource
        // Disabled takes priority over selection: for example, enabled = false and selected = true
        // gives disabledCheckedBoxColor, while enabled = true and selected = false gives
        // uncheckedBoxColor.
        val fillColor: Long = if (!enabled1 && selected) {
            colors1.disabledCheckedBoxColor
        } else if (!enabled1) {
            colors1.disabledUncheckedBoxColor
        } else if (selected) {
            colors1.checkedBoxColor
        } else {
            colors1.uncheckedBoxColor
        }
        // Any disabled item uses disabledBorderColor, whatever its selection.
        val borderColor: Long = if (!enabled1) {
            colors1.disabledBorderColor
        } else {
            if (selected) colors1.checkedBorderColor else colors1.uncheckedBorderColor
        }
        val checkColor = if (!enabled1) colors1.disabledCheckmarkColor else colors1.checkmarkColor
        val clipped = DrawModifiers.clip(Sizing.size(modifier1, size1), shape)
        val fillChanged = composer.changed(fillColor)
        var drawBlock = composer.rememberedValue()
        // A new FillLambda is built only when fillColor has changed or the slot is empty, so
        // drawBehind gets the same block across recompositions with an unchanged color.
        if (fillChanged || drawBlock === empty) {
            drawBlock = FillLambda(fillColor, 10)
            composer.updateRememberedValue(drawBlock)
        }
        val bordered = FoundationModifiers.border(
            DrawModifiers.drawBehind(clipped, drawBlock as Function1<*, *>),
            NavItemBorderWidth,
            borderColor,
            shape
        )
        val clickModifier: Modifier
        if (onClick != null) {
            composer.startReplaceGroup(1134234928)
            val ripple = Ripples.ripple(0.0f, 6, 0L, true)
            // The toggle is rebuilt only when onClick's bits read 256 or selected's bits read 32.
            // For example, a new selected value alone sets the selected test and forces a new
            // ToggleLambda.
            val inputsChanged = (if ((dirty2 and 0x380) == 256) 1 else 0) or (if ((dirty2 and 0x70) == 32) 1 else 0)
            var toggle = composer.rememberedValue()
            if (inputsChanged != 0 || toggle === empty) {
                toggle = ToggleLambda(1, onClick, selected)
                composer.updateRememberedValue(toggle)
            }
            // The enabled flag is passed to clickable, and the remembered toggle is the click
            // action.
            clickModifier = FoundationModifiers.clickable(emptyModifier, interactionSource, ripple, enabled1, null, toggle as Function0<*>, 24)
            composer.end(false)
        } else {
            clickModifier = emptyModifier
            // The empty replace group keeps the group structure of both branches in step with each
            // other.
            composer.startReplaceGroup(-1487424883)
            composer.end(false)
        }
        // The click handling is chained after the background and border, so it is applied after
        // them.
        val boxModifier = bordered.then(clickModifier)
        val boxPolicy = BoxLayoutFactory.measurePolicy(Alignments.Center, false)
        val hash = composer.compoundKeyHash.hashCode()
        val context = composer.currentCompositionLocalMap
        val composedModifier = ModifierMaterializer.materialize(boxModifier, composer)
        val constructor = LayoutNodeFactory.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeHelpers.set(LayoutNodeFactory.SET_MEASURE_POLICY, boxPolicy, composer)
        ComposeHelpers.set(LayoutNodeFactory.SET_LOCALS, context, composer)
        val setKeyHash = LayoutNodeFactory.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != hash) {
            NodeHelpers.updateKeyHash(hash, composer, hash, setKeyHash)
        }
        ComposeHelpers.set(LayoutNodeFactory.SET_MODIFIER, composedModifier, composer)
        // The enter effect is a 120-long tween fade. The exit scales the mark to 0 around its
        // center over a tween of the same length.
        val fade = Transitions.fadeIn(Specs.tween(120, 6, null), 6)
        val scaleSpec = Specs.tween(120, 6, null)
        val center = Origins.CENTER
        Visibility.animated(
            selected,
            null,
            fade,
            ExitEffect(TransitionData(null, null, null, ScaleData(0.0f, center, scaleSpec), null, 119)),
            null,
            ComposableLambdas.remember(484166983, MarkContent(checkColor, 1), composer),
            composer,
            ((dirty2 shr 3) and 0xe) or 0x30d80,
            18
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
        modifier1 = modifier
        colors1 = colors
    }
    // A non-null scope receives the resolved modifier and colors together with the original
    // changed value for its recomposition.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = NavItemRecompose(modifier1, selected, onClick, enabled1, size1, colors1, changed)
    }
}
