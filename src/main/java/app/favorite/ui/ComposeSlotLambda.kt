/*
 * Packs twenty-nine numbered Compose lambda bodies and one fallback body into a single function
 * object. The `slot` fixed at construction picks which body runs. Each body reads its three
 * arguments in one of three shapes. Content blocks take a scope or item, the Composer and a change
 * bitmask, and return Unit. Modifier factories (slots 6 and 17) take a Modifier, the Composer and
 * an unused Int, and return a new Modifier. Measure blocks (slots 7, 18 and 19) take a
 * MeasureScope, a Measurable and Constraints, and return the layout result. Every argument is cast
 * with `as`, so a caller passing the wrong shape for a slot gets a ClassCastException.
 */
package app.favorite.ui

import aiimage.AiImageApi
import colorfilter.TintFilter
import colorlocal.Color
import app.compose4.ComposableLambdaKt
import com.bumptech.glide.d_2
import com.lanrovo.jalvomex.R
import constraint.ConstraintMeasurer
import constraint.ConstraintScope
import constraint.ConstraintSetHolder
import constraintlambdas.ConstraintMeasurePolicy
import constraintlambdas.DesignInfoSemantics
import constraintlambdas.HelpersChangedLambda
import draw.DrawModifiers
import drawables.PainterResources
import drawing.DrawLambda
import effects.ClearFocusEffect
import focus.FocusManager
import focus.FocusModifiers
import foundation.Foundation
import iconset.PlusIcon
import lambdas.ComposableLambdas
import language.LanguageItem
import layout.BoxScope
import layout.LayoutContentLambda
import app.ui3.Measurable
import layout.MeasurePolicy
import layout.MeasureScope
import app.ui3.Placeable
import layoutkit.BoxContentScope
import layoutkit.BoxPolicies
import layoutkit.ColumnScope
import layoutkit.FillModifier
import layoutkit.FocusChangeLambda
import app.compose5.ImageDefaults
import app.compose5.LayoutDefaults
import layoutkit.PaddingValues
import layoutkit.RowScope
import layoutkit.WindowInsetsAccess
import layoutkit.WindowInsetsHolder
import locale.LocaleManager
import app.ui6.AppColors
import app.ui6.AppColorsKey
import app.ui6.AppTypographyKey
import material.IconHolderKt
import material.SnackbarData
import material.TabRowScope
import app.ui6.TextComposable
import app.ui6.Typography
import menu.MenuEntry
import menu.MenuIcons
import menu.MenuItem
import node.NodeFactory
import node.NodeSetters
import options.Option
import optiontypes.OptionType
import app.koin.definitions.PagerScope
import painting.Painter
import placement.PlaceableLambda
import platform.PlatformLocals
import resources.StringResources
import rulers.RulerLambda
import runtime.ComposeRuntime
import app.runtime.Composer
import runtime.ComposerConstants
import app.runtime.CompositionLocal
import runtime.LocalMap
import runtime.MutableState
import runtime.RuntimeConstant
import runtime.SnapshotState
import runtime.State
import semantics.Semantics
import shape.CornerShapes
import app.di.definitions2.Shape
import snackbar.SnackbarContent
import spacing.InsetPlacement
import spacing.SpacingKey
import text.TextCase
import text.TextStyle
import theming.ThemeAccessors
import app.ui.modifier.Alignment
import ui.Modifier
import app.ui.modifier.ModifierCompanion
import ui.ModifierMaterializer
import app.ui.density.Constraints
import app.ui.density.Density
import unit.DensityScale
import vector.VectorImage
import java.util.Locale

/**
 * The `when` in invoke reads `slot` on every call. Slots 0 to 28 have their own bodies. Any other
 * value, including negative values and anything from 29 up, runs the constraint-layout body in the
 * else branch.
 */
class ComposeSlotLambda(@JvmField val slot: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Returns Unit for content blocks, a Modifier for slots 6 and 17, and whatever
     * `layout`/`layoutWithRulers` returns for slots 7, 18 and 19.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // This is the sentinel that `rememberedValue` hands back for a slot that was never
        // written. Every remember step below compares against it by identity, so each value is
        // created only on first composition or when a key changed.
        val empty: RuntimeConstant = ComposerConstants.empty
        return when (slot) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Bit 0 of `changed` is passed as the force flag. The second argument is false
                // only when bits 0 and 4 together read exactly 16. For example, 0x10 gives (0,
                // false) and 0x11 gives (1, true). When shouldExecute declines, the else branch
                // must call skipToGroupEnd so the group this block sits in is still closed.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Shows the sign-in title with every styling argument left at its null or 0
                    // placeholder, so the text takes its default look.
                    TextComposable.Text(StringResources.get(R.string.auth_signIn_title, composer), null, 0L, null, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val item = p1 as MenuItem
                val composer = p2 as Composer
                var changed = p3 as Int
                // Bits 1 and 2 (mask 6) carry the item's change state from the caller. When they
                // are zero, the composer is asked directly: `changed` is used while bit 3 (value
                // 8) is clear, and `changedInstance` when it is set. The code then ORs in 2 for
                // same or 4 for different. For example, `changed` = 0 with a new item becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (!(if ((changed and 8) == 0) composer.changed(item) else composer.changedInstance(item))) 2 else 4
                }
                // Mask 0x13 keeps the force bit, the "same" bit 2 and bit 4. Only the value 18
                // (item same, bit 4 set, not forced) makes the second argument false. A value of 4
                // masks to 0 and gives true. A value of 0x12 gives false.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val icon: VectorImage? = item.leadingIcon
                    if (icon == null) {
                        // The null branch and the non-null branch use different group keys.
                        // Toggling between an item with an icon and one without therefore swaps
                        // groups instead of reusing the icon's slots. The shared `end` below
                        // closes whichever group was opened.
                        composer.startReplaceGroup(1023116860)
                    } else {
                        composer.startReplaceGroup(1023116861)
                        MenuIcons.icon(null, icon, composer, 0)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val item = p1 as MenuItem
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!(if ((changed and 8) == 0) composer.changed(item) else composer.changedInstance(item))) 2 else 4
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Pads the title 18 on the second padding argument of paddingSymmetric,
                    // leaving the first at 0.
                    val modifier: Modifier = LayoutDefaults.paddingSymmetric(ModifierCompanion.INSTANCE, 0.0f, 18f, 1)
                    val title = StringResources.get(item.title, composer)
                    val font: TextStyle = (composer.consume(AppTypographyKey.local) as Typography).titleStyle
                    // The theme colour read gets its own replace group, which is closed
                    // immediately after the colour is taken.
                    composer.startReplaceGroup(-48458042)
                    val color = (composer.consume(AppColorsKey.local) as AppColors).contentColor
                    composer.end(false)
                    // Draws the item's title string using the typography's titleStyle and the
                    // theme's content colour.
                    TextComposable.Text(title, modifier, color, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, font, composer, 48, 0,
                            131064)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                // The value is cast to MenuItem but held as MenuEntry, so only MenuEntry's `icon`
                // is read here. This differs from slot 1, which reads `leadingIcon`.
                val entry: MenuEntry = p1 as MenuItem
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!(if ((changed and 8) == 0) composer.changed(entry) else composer.changedInstance(entry))) 2 else 4
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val icon: VectorImage? = entry.icon
                    // A null icon still opens and closes a group with its own key, so the slot
                    // table sees a group at this position either way.
                    if (icon == null) {
                        composer.startReplaceGroup(1907852605)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1907852606)
                        val name = icon.name
                        // An inner group wraps the colour read and is closed before drawing. The
                        // outer icon group is closed only after iconFromVector returns.
                        composer.startReplaceGroup(-1639657570)
                        val color = (composer.consume(AppColorsKey.local) as AppColors).contentColor
                        composer.end(false)
                        // Uses the vector's own name as the content description and the theme
                        // content colour as the tint.
                        IconHolderKt.iconFromVector(icon, name, null, color, composer, 0, 4)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Builds an 80-sized tile padded by 4. Then it adds a background in the theme
                    // surface colour with 7-radius rounded corners.
                    val sized: Modifier = LayoutDefaults.paddingAll(ImageDefaults.size(ModifierCompanion.INSTANCE, 80f), 4f)
                    val shape: Shape = CornerShapes.rounded(7f)
                    val colorsLocal: CompositionLocal = AppColorsKey.local
                    val modifier: Modifier = Foundation.background(sized, ThemeAccessors.surfaceBackground(composer.consume(colorsLocal) as AppColors), shape)
                    // Uses a box policy that centres its content, with the flag set to false.
                    val measurePolicy: MeasurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.center, false)
                    // The key hash and local map are captured before the node is started, then
                    // written into it by the setters below.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap: LocalMap = composer.currentLocalMap()
                    val materialized: Modifier = ModifierMaterializer.materialize(modifier, composer)
                    // Emits the box layout node directly and applies its policy, locals, key hash and modifier
                    val factory: NodeFactory = NodeSetters.factory
                    // createNode builds a fresh node only while inserting. Otherwise useNode picks
                    // up the node already in the slot table, and the same setter calls then update
                    // it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(NodeSetters.setMeasurePolicy, measurePolicy, composer)
                    ComposeRuntime.setNodeValue(NodeSetters.setLocals, localMap, composer)
                    ComposeRuntime.updateKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                    ComposeRuntime.checkNode(composer, NodeSetters.nodeCheck)
                    ComposeRuntime.setNodeValue(NodeSetters.setModifier, materialized, composer)
                    // Shows a 35-sized placeholder icon tinted with the theme icon tint through a
                    // TintFilter. No content description is given.
                    val iconModifier: Modifier = ImageDefaults.size(ModifierCompanion.INSTANCE, 35f)
                    val painter: Painter = PainterResources.get(R.drawable.ic_none, 0, composer)
                    val tint = ThemeAccessors.iconTint(composer.consume(colorsLocal) as AppColors)
                    Foundation.image(painter, null, iconModifier, null, null, 0.0f, TintFilter(tint, 5), composer, 440, 56)
                    // `end(true)` closes the node group opened by startReusableNode. Without it,
                    // the groups that follow would nest inside the box node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val data = p1 as SnackbarData
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Snackbar data is checked only with `changed`. This slot has no bit-8 path to
                    // `changedInstance`.
                    changed = changed or if (!composer.changed(data)) 2 else 4
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Shifting left by 3 moves the data's change bits from positions 1–3 to
                    // positions 4–6 (mask 0x70), which is where render's second parameter reads
                    // them. For example, 4 becomes 32.
                    SnackbarContent.render(null, data, composer, (changed shl 3) and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This modifier factory has no skip check and runs its whole body on every call. Group
            // 752083881 opens here and must close at the final `end`.
            6 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                composer.startReplaceGroup(752083881)
                // The first remembered slot holds the focused flag, which starts as false.
                var focusedValue = composer.rememberedValue()
                if (focusedValue === empty) {
                    focusedValue = ComposeRuntime.mutableStateOf(false)
                    composer.updateRememberedValue(focusedValue)
                }
                val focusedState: State = focusedValue as MutableState
                // The second remembered slot holds the keyboard flag. The same state object is
                // handed to both the effect and the focus callback.
                var keyboardValue = composer.rememberedValue()
                if (keyboardValue === empty) {
                    keyboardValue = ComposeRuntime.mutableStateOf(false)
                    composer.updateRememberedValue(keyboardValue)
                }
                val keyboardState = keyboardValue as MutableState
                // While focused, reacts to the keyboard visibility with the focus manager
                if (focusedState.value as Boolean) {
                    composer.startReplaceGroup(-1513324833)
                    val viewMap = WindowInsetsHolder.viewMap
                    val imeVisible = WindowInsetsAccess.current(composer).ime.isVisible.value as Boolean
                    val focusManager = composer.consume(PlatformLocals.LocalFocus) as FocusManager
                    // Boolean `or` does not short-circuit, so both change checks always consume
                    // their slots. The effect is rebuilt when IME visibility flips, when the focus
                    // manager instance changes, or on first composition.
                    val effectChanged = composer.changedBoolean(imeVisible) or composer.changedInstance(focusManager)
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = ClearFocusEffect(imeVisible, focusManager, keyboardState, null, 2)
                        composer.updateRememberedValue(effect)
                    }
                    // Passes imeVisible as the effect's key, so a change in keyboard visibility
                    // relaunches the effect while the field is focused.
                    ComposeRuntime.launchedEffect(effect as (Any?, Any?) -> Any?, imeVisible, composer)
                } else {
                    // The unfocused path opens a group with a different key. The effect's
                    // remembered slots therefore exist only inside the focused branch.
                    composer.startReplaceGroup(-1519603015)
                }
                composer.end(false)
                // The callback is remembered with no keys. It captures only the two remembered
                // state objects, which keep the same identity across recompositions.
                var onChange = composer.rememberedValue()
                if (onChange === empty) {
                    onChange = FocusChangeLambda(focusedState, 16, keyboardState)
                    composer.updateRememberedValue(onChange)
                }
                // Attaches the remembered focus callback to the incoming modifier and returns the
                // result as this slot's value.
                val result: Modifier = FocusModifiers.onFocusChanged(modifier, onChange as (Any?) -> Any?)
                composer.end(false)
                result
            }
            7 -> {
                val scope = p1 as MeasureScope
                // Measures the child with the incoming constraints unchanged. The layout then
                // takes exactly the placeable's width and height and reports no alignment lines.
                val placeable: Placeable = (p2 as Measurable).measure((p3 as Constraints).value)
                val width = placeable.width
                val height = placeable.height
                val rulers = RulerLambda(21)
                val placement = PlaceableLambda(placeable, 13)
                scope.layoutWithRulers(width, height, emptyMap(), rulers, placement)
            }
            8 -> {
                val option = p1 as Option
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same change-bit handling as slot 1, applied to the option.
                if ((changed and 6) == 0) {
                    changed = changed or if (!(if ((changed and 8) == 0) composer.changed(option) else composer.changedInstance(option))) 2 else 4
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Draws the option type's icon with its name as the description and a 0L tint
                    // argument. The trailing 12 is left as written.
                    IconHolderKt.iconFromVector((option.type as OptionType).icon, (option.type as OptionType).icon.name, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Shows the rename label with all styling at its defaults.
                    TextComposable.Text(StringResources.get(R.string.projects_rename, composer), null, 0L, null, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Shows the cancel label tinted with the theme's secondary content colour,
                    // with other styling at defaults.
                    TextComposable.Text(StringResources.get(R.string.general_cancel, composer), null, (composer.consume(AppColorsKey.local) as AppColors).secondaryContentColor, null, 0L, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Shows the submit label with default styling.
                    TextComposable.Text(StringResources.get(R.string.general_submit, composer), null, 0L, null, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                // This body ignores the pager scope and change flags and has no skip check. It
                // only passes the full-size modifier to the call below.
                p1 as PagerScope
                val composer = p2 as Composer
                p3 as Int
                d_2.e(ImageDefaults.fillMaxSize, composer, 6)
                Unit
            }
            13 -> {
                val language = p1 as LanguageItem
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Detects changes by the item's ordinal via `changedInt`, not by object
                    // comparison. Two items with the same ordinal count as unchanged.
                    changed = changed or if (!composer.changedInt(language.ordinal)) 2 else 4
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Shows the language's title resource in the typography's bodyStyle.
                    TextComposable.Text(StringResources.get(language.titleRes, composer), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.consume(AppTypographyKey.local) as Typography).bodyStyle, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val language = p1 as LanguageItem
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changedInt(language.ordinal)) 2 else 4
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Shows the flag at a fixed 28 by 24, with the language's name as its content
                    // description.
                    val modifier: Modifier = ImageDefaults.sizeWidthHeight(ModifierCompanion.INSTANCE, 28f, 24f)
                    Foundation.image(PainterResources.get(language.flagRes, 0, composer), language.name, modifier, null, null, 0.0f, null, composer, 392, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Lowercases with Locale.ROOT so the result does not depend on the device's
                    // default locale rules. The result is then handed to TextCase.capitalize along
                    // with the first locale from LocaleManager.
                    val label = StringResources.get(R.string.text_to_image_tab_generate, composer).lowercase(Locale.ROOT)
                    TextComposable.Text(TextCase.capitalize(label, LocaleManager.shared.current().first()), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Padding values are checked only with `changed`, like the snackbar data in
                    // slot 5.
                    changed = changed or if (!composer.changed(paddingValues)) 2 else 4
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Applies the supplied padding as a modifier on the content. This keeps the
                    // content inside whatever area the caller measured.
                    AiImageApi.content(LayoutDefaults.padding(ModifierCompanion.INSTANCE, paddingValues), null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                composer.startReplaceGroup(-2126899193)
                // The colour is read from the local as its packed Long value.
                val color = (composer.consume(ComposableLambdaKt.localColor) as Color).value
                // Comparing the Long means the draw block is rebuilt only when the colour actually
                // differs. The same colour reuses the remembered DrawLambda.
                val colorChanged = composer.changedLong(color)
                var drawBlock = composer.rememberedValue()
                if (colorChanged || drawBlock === empty) {
                    drawBlock = DrawLambda(color, 4)
                    composer.updateRememberedValue(drawBlock)
                }
                // `then` places the draw-behind after the incoming modifier in the chain, and the
                // combined modifier is returned.
                val result: Modifier = modifier.then(DrawModifiers.drawBehind(ModifierCompanion.INSTANCE, drawBlock as (Any?) -> Any?))
                composer.end(false)
                result
            }
            18 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Rounds the horizontal spacing to pixels. For example, 8px becomes `doubled` 16.
                // A child measured 316 wide then reports width 300.
                val padding = scope.roundToPx(SpacingKey.horizontal)
                val value = constraints.value
                val doubled = padding * 2
                // Measures wider by the inset on both sides and reports the width without it
                val placeable: Placeable = measurable.measure(Density.offset(doubled, value, 0))
                val height = placeable.height
                val width = placeable.width - doubled
                // The inset placement gets the single-side padding. It receives 1 here and 0 in
                // slot 19, pairing this horizontal case with the vertical one.
                val placement = InsetPlacement(padding, 1, placeable)
                scope.layout(width, height, emptyMap(), placement)
            }
            19 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Same as slot 18 along the other axis. For example, 6px vertical spacing gives
                // `doubled` 12, so a child 112 tall reports height 100.
                val padding = scope.roundToPx(SpacingKey.vertical)
                val value = constraints.value
                val doubled = padding * 2
                // Measures taller by the inset on both sides and reports the height without it
                val placeable: Placeable = measurable.measure(Density.offset(0, value, doubled))
                val height = placeable.height - doubled
                val width = placeable.width
                val placement = InsetPlacement(padding, 0, placeable)
                scope.layout(width, height, emptyMap(), placement)
            }
            20 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same label as slot 15: lowercased with Locale.ROOT, then capitalized with
                    // the first current locale.
                    val label = StringResources.get(R.string.text_to_image_tab_generate, composer).lowercase(Locale.ROOT)
                    TextComposable.Text(TextCase.capitalize(label, LocaleManager.shared.current().first()), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Like slot 0, but trims surrounding whitespace from the sign-in title first.
                    TextComposable.Text(StringResources.get(R.string.auth_signIn_title, composer).trim(), null, 0L, null, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Calls AiImageApi.icon() twice, once for the vector and once for its name as
                    // the description.
                    IconHolderKt.iconFromVector(AiImageApi.icon(), AiImageApi.icon().name, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Shows the concurrent-generation cancel title with default styling.
                    TextComposable.Text(StringResources.get(R.string.concurrent_generation_limit_cancel_title, composer), null, 0L, null, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Shows the save label in the button text style with the theme's accent
                    // colour.
                    val text = StringResources.get(R.string.general_save, composer)
                    val font: TextStyle = (composer.consume(AppTypographyKey.local) as Typography).buttonStyle
                    TextComposable.Text(text, null, (composer.consume(AppColorsKey.local) as AppColors).accentColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, font, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Shows the sign-up title with default styling.
                    TextComposable.Text(StringResources.get(R.string.auth_signUp_title, composer), null, 0L, null, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Identical to slot 24: the save label in button style with the accent colour.
                    val text = StringResources.get(R.string.general_save, composer)
                    val font: TextStyle = (composer.consume(AppTypographyKey.local) as Typography).buttonStyle
                    TextComposable.Text(text, null, (composer.consume(AppColorsKey.local) as AppColors).accentColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, font, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                // Draws nothing and has no skip or group calls. The casts alone check the argument
                // types.
                p1 as TabRowScope
                p2 as Composer
                p3 as Int
                Unit
            }
            28 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Pads the icon by 5 on the third side argument, then sizes it to 10. It is
                    // drawn from the drawable, with PlusIcon's name as the description and default
                    // tint, followed by the add-to-project label.
                    val iconModifier: Modifier = ImageDefaults.size(LayoutDefaults.paddingEach(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 5f, 0.0f, 11), 10f)
                    IconHolderKt.iconFromPainter(PainterResources.get(R.drawable.ic_plus_add_project, 0, composer), PlusIcon.get().name, iconModifier, 0L, composer, 392, 8)
                    // The label uses the theme's button content colour and button text style.
                    TextComposable.Text(StringResources.get(R.string.mediaSelection_addToProject, composer), null, ThemeAccessors.buttonContentColor(composer.consume(AppColorsKey.local) as AppColors), null,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeAccessors.buttonTextStyle(composer.consume(AppTypographyKey.local) as Typography), composer, 0,
                            0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // This fallback runs for any slot outside 0–28 and hosts a constraint-based layout
                // in a full-size box.
                p1 as BoxContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val fill: FillModifier = ImageDefaults.fillMaxSize
                    // Group -1003410150 is closed by the `end` after the layout call. Group
                    // 212064437 opens and closes empty right away.
                    composer.startReplaceGroup(-1003410150)
                    composer.startReplaceGroup(212064437)
                    composer.end(false)
                    // Remembered constraint layout state: measurer, scope, helper flag, constraint set and remeasure trigger
                    val density = composer.consume(PlatformLocals.LocalConfig) as DensityScale
                    // Slots are read in this fixed order: measurer, scope, helpers flag, set
                    // holder, remeasure state, policy, helpers callback, semantics. Reordering
                    // them, or reading one only conditionally, hands each step the wrong stored
                    // value.
                    var measurerValue = composer.rememberedValue()
                    if (measurerValue === empty) {
                        measurerValue = ConstraintMeasurer(density)
                        composer.updateRememberedValue(measurerValue)
                    }
                    val measurer = measurerValue as ConstraintMeasurer
                    var scopeValue = composer.rememberedValue()
                    if (scopeValue === empty) {
                        scopeValue = ConstraintScope()
                        composer.updateRememberedValue(scopeValue)
                    }
                    val constraintScope = scopeValue as ConstraintScope
                    var flagValue = composer.rememberedValue()
                    if (flagValue === empty) {
                        flagValue = ComposeRuntime.mutableStateOf(false)
                        composer.updateRememberedValue(flagValue)
                    }
                    val helpersFlag = flagValue as MutableState
                    var setValue = composer.rememberedValue()
                    if (setValue === empty) {
                        setValue = ConstraintSetHolder(constraintScope)
                        composer.updateRememberedValue(setValue)
                    }
                    val constraintSet = setValue as ConstraintSetHolder
                    var remeasureValue = composer.rememberedValue()
                    if (remeasureValue === empty) {
                        // With a never-equal policy, writing Unit again still counts as a change.
                        // That lets this state act as a remeasure trigger even though its value
                        // never changes.
                        val policy = RuntimeConstant.neverEqualPolicy
                        val state = SnapshotState(Unit, policy)
                        composer.updateRememberedValue(state)
                        remeasureValue = state
                    }
                    val remeasureState = remeasureValue as MutableState
                    // `changedInt(257)` compares against a constant, so it reports a change only
                    // on first composition. In practice the policy is rebuilt on a new measurer
                    // instance. The non-short-circuit `or` keeps both slot reads happening.
                    val policyChanged = composer.changedInstance(measurer) or composer.changedInt(257)
                    var policyValue = composer.rememberedValue()
                    if (policyChanged || policyValue === empty) {
                        // The measure policy shares the remeasure state, the measurer, the
                        // constraint set and the helpers flag with the content lambda and the
                        // helpers callback created below.
                        policyValue = ConstraintMeasurePolicy(remeasureState, measurer, constraintSet, helpersFlag, 11)
                        composer.updateRememberedValue(policyValue)
                    }
                    val measurePolicy = policyValue as MeasurePolicy
                    var helpersValue = composer.rememberedValue()
                    if (helpersValue === empty) {
                        // The helpers callback is remembered once, since it captures only the
                        // remembered flag and the set holder.
                        helpersValue = HelpersChangedLambda(helpersFlag, constraintSet, 11)
                        composer.updateRememberedValue(helpersValue)
                    }
                    val onHelpersChanged = helpersValue as () -> Any?
                    val measurerChanged = composer.changedInstance(measurer)
                    var semanticsValue = composer.rememberedValue()
                    if (measurerChanged || semanticsValue === empty) {
                        // Design-info semantics are rebuilt whenever the measurer instance
                        // changes, so they always point at the live measurer.
                        semanticsValue = DesignInfoSemantics(measurer, 11)
                        composer.updateRememberedValue(semanticsValue)
                    }
                    // Lays out with the semantics-wrapped fill modifier. The content lambda is
                    // remembered under its own key and shares the remeasure state, scope and
                    // helpers callback with the policy.
                    BoxScope.layout(
                        Semantics.semantics(fill, false, semanticsValue as (Any?) -> Any?),
                        ComposableLambdas.rememberLambda(1200550679, LayoutContentLambda(remeasureState, constraintScope, onHelpersChanged, 3), composer),
                        measurePolicy,
                        composer,
                        48,
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
