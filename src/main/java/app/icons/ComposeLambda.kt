/*
 * Acts as a three-argument composable callback whose kind selects what it renders. Kind 0 wraps a
 * modifier with a draw-with-content block built from the current icon color, kind 1 shows a
 * history-details screen with an image or video view model chosen by the route, and any other kind
 * draws one radio button for a ChoiceOption. Every branch takes its Composer from arg2 and reads a
 * remembered value, which it replaces when an input reports a change or when the slot still holds
 * EMPTY. Kinds 0 and 2 store their rebuilt value with updateRememberedValue, and the constructor
 * that takes a one-argument function always sets kind 2.
 */
package app.icons

import app.di.ScopeProviders
import app.drawmod.DrawModifiers
import app.graphics.Colors
import app.historydetails.DetailsViewModel
import app.historydetails.image.ImageDetailsViewModel
import app.historydetails.video.VideoDetailsViewModel
import app.material.ColorPalette
import app.material.MaterialLocals
import app.material.RadioButtons
import app.material.RadioColorSet
import app.modifier.UiModifier
import app.options.ChoiceOption
import app.selection.SelectLambda
import app.shared.BackStackEntry
import app.runtime.Composer
import app.state.ComposerKeys
import app.tokens.RadioTokens
import app.util.RouteParsing
import com.facebook.imagepipeline.nativecode.c_2
import com.lanrovo.feature.obmelio.historydetails.navigation.ValnoTraRoute
import org.conscrypt.a_2

class ComposeLambda : (Any?, Any?, Any?) -> Any? {
    private val kind: Int
    /**
     * This is cast inside invoke: to a zero-argument function for kinds 0 and 1, and to a
     * one-argument function otherwise.
     */
    private val action: Function<*>
    private val flag: Boolean

    constructor(flag: Boolean, kind: Int, action: () -> Any?) {
        this.kind = kind
        this.action = action
        this.flag = flag
    }

    constructor(flag: Boolean, action: (Any?) -> Any?) {
        this.kind = 2
        this.flag = flag
        this.action = action
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val shouldDraw = action as () -> Any?
                val modifier = arg1 as UiModifier
                val composer = arg2 as Composer
                // startGroup and endGroup stay paired around the remembered-value reads, so the
                // slot keeps matching this call site.
                composer.startGroup(-196777734)
                val color = (composer.consume(IconLocals.iconColors) as IconColors).color
                // The non-short-circuiting or makes every changed call run on each pass, which
                // keeps the composer's slot reads in the same order. The IconDrawLambda is rebuilt
                // only when the color, shouldDraw or mirrored changes.
                val changed = composer.changed(color) or composer.changed(shouldDraw)
                val mirrored = flag
                val invalid = changed or composer.changed(mirrored)
                var drawBlock = composer.rememberedValue()
                if (invalid || drawBlock === ComposerKeys.EMPTY) {
                    drawBlock = IconDrawLambda(color, shouldDraw, mirrored)
                    composer.updateRememberedValue(drawBlock)
                }
                val result = DrawModifiers.drawWithContent(modifier, drawBlock as (Any?) -> Any?)
                composer.endGroup(false)
                return result
            }
            1 -> {
                val onBack = action as () -> Any?
                val entry = arg1 as BackStackEntry
                val composer = arg2 as Composer
                // The route's isVideoPreview picks the view model class, and each choice has its
                // own group, so the two remembered slots never mix.
                val videoPreview =
                    (RouteParsing.toRoute(entry, ValnoTraRoute::class) as ValnoTraRoute).isVideoPreview
                val empty = ComposerKeys.EMPTY
                val viewModel: DetailsViewModel
                if (videoPreview) {
                    composer.startGroup(-1755414503)
                    val scope = ScopeProviders.current(composer)
                    // Both changed calls always run, and the view model is requested again when
                    // the scope changes or nothing has been remembered yet.
                    val invalid = composer.changed(null) or composer.changed(scope)
                    val remembered = composer.rememberedValue()
                    viewModel = (if (invalid || remembered === empty) {
                        a_2.d(VideoDetailsViewModel::class.java, scope, null, null, composer)
                    } else {
                        remembered
                    }) as VideoDetailsViewModel
                    composer.endGroup(false)
                } else {
                    composer.startGroup(-1755348070)
                    val scope = ScopeProviders.current(composer)
                    val invalid = composer.changed(null) or composer.changed(scope)
                    val remembered = composer.rememberedValue()
                    viewModel = (if (invalid || remembered === empty) {
                        a_2.d(ImageDetailsViewModel::class.java, scope, null, null, composer)
                    } else {
                        remembered
                    }) as ImageDetailsViewModel
                    composer.endGroup(false)
                }
                c_2.a(onBack, viewModel, flag, null, composer, 0)
                return Unit
            }
            else -> {
                val onSelect = action as (Any?) -> Any?
                val option = arg1 as ChoiceOption
                val composer = arg2 as Composer
                // arg3 carries the caller's changed bits. When the bits under mask 6 are zero, the
                // option's ordinal decides them: 4 if it changed, 2 if not.
                var changedFlags = arg3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(option.ordinal)) 4 else 2)
                }
                // The body runs unless skipping is allowed. For example, changedFlags 18 masks
                // with 0x13 to 18, which makes the second argument false, while 2 or 4 makes it
                // true. When the body is skipped, skipToGroupEnd keeps the slots aligned.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val local = MaterialLocals.colorScheme
                    val primary = (composer.consume(local) as ColorPalette).primary
                    val baseColor = Colors.DEFAULT
                    val palette = composer.consume(local) as ColorPalette
                    // The default radio colors are built once per palette and kept in
                    // cachedRadioColors, with the disabled variants at alpha 0.38.
                    var defaults = palette.cachedRadioColors
                    if (defaults == null) {
                        defaults = RadioColorSet(
                            MaterialLocals.colorFor(palette, RadioTokens.selectedIcon),
                            MaterialLocals.colorFor(palette, RadioTokens.unselectedIcon),
                            Colors.withAlpha(0.38f, MaterialLocals.colorFor(palette, RadioTokens.disabledSelectedIcon)),
                            Colors.withAlpha(0.38f, MaterialLocals.colorFor(palette, RadioTokens.disabledUnselectedIcon))
                        )
                        palette.cachedRadioColors = defaults
                    }
                    // 16L is an unspecified color and falls back to the cached defaults.
                    val selectedColor = if (baseColor != 16L) baseColor else defaults.selected
                    val unselectedColor = if (baseColor != 16L) baseColor else defaults.unselected
                    // The disabled-selected color follows primary rather than baseColor whenever
                    // primary is specified.
                    val disabledSelectedColor = if (primary != 16L) primary else defaults.disabledSelected
                    val disabledUnselectedColor = if (baseColor == 16L) defaults.disabledUnselected else baseColor
                    val colors = RadioColorSet(selectedColor, unselectedColor, disabledSelectedColor, disabledUnselectedColor)
                    val selected = flag
                    // A selected option is rendered disabled, so only unselected options respond
                    // to clicks.
                    val enabled = !selected
                    // The click lambda wrapping onSelect and this option is rebuilt when onSelect
                    // changes or when the ordinal check set the bits to 4.
                    val invalid = composer.changed(onSelect) or ((changedFlags and 0xe) == 4)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === ComposerKeys.EMPTY) {
                        onClick = SelectLambda(onSelect, 4, option)
                        composer.updateRememberedValue(onClick)
                    }
                    RadioButtons.radioButton(selected, onClick as () -> Any?, null, enabled, colors, composer, 0, 36)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
