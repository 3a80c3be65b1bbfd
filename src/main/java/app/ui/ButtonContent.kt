/*
 * Supplies the bodies for a family of composable lambdas that take a scope, a composer and changed
 * flags, and picks the body by caseIndex. Cases 0 and 1 draw a tab indicator under the tab at
 * position index. Cases 2 to 6 show a label whose string resource id is index. The remaining case
 * shows the lowercased save text followed by index as a percentage. Each label case either emits
 * its text or, when the composer reports nothing to run, skips the group.
 */
package app.ui

import com.lanrovo.jalvomex.R
import java.util.Locale
import layout.ColumnContentScope
import layout.RowContentScope
import layout.Spacing
import material.ColorLocals
import app.layout2.ColorScheme
import material.IndicatorOffset
import material.TabBounds
import material.TabIndicatorScope
import material.TabIndicators
import material.Texts
import material.Typography
import material.TypographyLocals
import modifier.BaseModifier
import modifier.Modifiers
import app.coroutine2.Composer
import strings.StringResources
import style.TextAlignment
import tabs.TabIndicatorModifier
import theme.ThemeValues

/**
 * Both fields are fixed at construction, so one instance always runs the same branch with the same
 * index.
 */
class ButtonContent(
    @JvmField val index: Int,
    @JvmField val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The casts throw if a caller passes a different scope type, something other than a Composer,
     * or a third argument that is not an Int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = p1 as TabIndicatorScope
                val composer = p2 as Composer
                // p3 is only type-checked here; the indicator call ignores the changed flags.
                p3 as Int
                val indicators = TabIndicators.instance
                val state = scope.state
                val offsets = scope.offsets
                val selected = this.index
                // IndicatorOffset combines the scope's state and offsets with index, so the
                // indicator tracks the tab at that position.
                indicators.indicator(IndicatorOffset(state, selected, offsets), 40, 0f, 0L, null, composer, 48)
            }
            1 -> {
                val tabPositions = p1 as List<*>
                val composer = p2 as Composer
                p3 as Int
                val indicators = TabIndicators.instance
                // index must be a valid position in tabPositions, otherwise the lookup throws
                // IndexOutOfBoundsException.
                val position = tabPositions[this.index] as TabBounds
                // The indicator is placed by composing TabIndicatorModifier, built around that
                // tab's bounds, onto the base modifier.
                val offsetModifier = TabIndicatorModifier(2, position)
                indicators.indicator(
                    Modifiers.compose(BaseModifier.instance, offsetModifier), 40, 0f, 0L, null, composer, 48
                )
            }
            2 -> {
                p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // shouldExecute gets bit 0 of changed and whether bits 0 and 4 together differ
                // from 16. For example, changed = 16 gives false, while changed = 0 or 17 gives
                // true. When it declines, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val label = StringResources.string(this.index, composer)
                    // Style and colour come from composition locals via consume, so the label
                    // follows whatever theme is provided above it.
                    val style = ThemeValues.buttonStyle(composer.consume(TypographyLocals.localTypography) as Typography)
                    Texts.text(
                        label, null, ThemeValues.contentColor(composer.consume(ColorLocals.localColors) as ColorScheme),
                        null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same skip rule as case 2; this label passes no colour or style of its own,
                // leaving them to Texts.text.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        StringResources.string(this.index, composer), null, 0L, null, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        StringResources.string(this.index, composer), null,
                        (composer.consume(ColorLocals.localColors) as ColorScheme).buttonTextColor, null, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        StringResources.string(this.index, composer), null, 0L, null, 0L, null, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261118
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        StringResources.string(this.index, composer), null, 0L, null, 0L, null, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261118
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                p1 as ColumnContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Spacing.paddingPair(BaseModifier.instance, 12f, 4f)
                    // Lowercasing with Locale.ROOT keeps the result independent of the device
                    // language; a resource text of "Save" and index 40 yield "save 40%".
                    val save = StringResources.string(R.string.general_save, composer).lowercase(Locale.ROOT)
                    val label = "$save ${this.index}%"
                    val style = (composer.consume(TypographyLocals.localTypography) as Typography).labelStyle
                    Texts.text(
                        label, modifier, (composer.consume(ColorLocals.localColors) as ColorScheme).cardTextColor,
                        null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        // Cases 0 and 1 fall through to this return.
        return Unit
    }
}
