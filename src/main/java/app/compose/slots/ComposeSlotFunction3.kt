/*
 * Holds small tab-indicator and text lambdas in one three-argument function object, where variant
 * picks the branch and index carries the single captured number. Index is the tab position for
 * variants 1 and 2, a percentage for variant 0, and a string resource id for every other variant.
 * Text branches guard their body with the composer's skip check; indicator branches draw on every
 * call.
 */
package app.compose.slots

import com.lanrovo.jalvomex.R
import app.compose5.LayoutDefaults
import app.ui.modifier.Modifier2
import app.ui.modifier.ModifierCompanion
import java.util.Locale
import app.quatavik.chat.IndicatorOffsetFunction
import app.ui6.AppColors
import app.ui6.AppColorsKey
import app.ui6.AppTypographyKey
import app.ui6.TabConstants
import app.ui6.TabIndicatorModifier
import app.ui6.TabIndicatorScope
import app.ui6.TabPosition
import app.ui6.TextComposable
import app.ui6.Typography
import app.runtime.Composer
import wn.StringResources

/**
 * Every branch returns Unit, including the two indicator branches that fall through to the final
 * return.
 */
class ComposeSlotFunction3(@JvmField val index: Int, @JvmField val variant: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            2 -> {
                val tabPositions = p1 as List<*>
                val composer = p2 as Composer
                // Looks up this tab's position by index, so index must be within tabPositions'
                // bounds.
                val tabPosition = tabPositions[index] as TabPosition
                TabConstants.INSTANCE.indicator(
                    Modifier2.composed(ModifierCompanion.INSTANCE, IndicatorOffsetFunction(2, tabPosition)),
                    40f, 0.0f, 0L, null, composer, 48
                )
            }
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same skip check as the other text branch, using this lambda's changed-bits mask;
                // when skipped, skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = LayoutDefaults.padding(ModifierCompanion.INSTANCE, 12f, 4)
                    // The saved string is lowercased with the root locale so the result does not
                    // depend on the device language.
                    val label = StringResources.stringResource(R.string.general_save, composer).lowercase(Locale.ROOT)
                    // e.g. "save 20%"
                    val text = "$label $index%"
                    val textStyle = (composer.consume(AppTypographyKey.local) as Typography).textStyle
                    TextComposable.text(
                        text, modifier, (composer.consume(AppColorsKey.local) as AppColors).labelColor,
                        null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        textStyle, composer, 0, 0, 131064
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val indicatorScope = p1 as TabIndicatorScope
                val composer = p2 as Composer
                val positions = indicatorScope.positions
                val animatable = indicatorScope.animatable
                // The selected tab index comes from this object, while positions and the
                // animatable come from the indicator scope.
                val selectedIndex = this.index
                TabConstants.INSTANCE.indicator(
                    TabIndicatorModifier(positions, selectedIndex, animatable),
                    40f, 0.0f, 0L, null, composer, 48
                )
            }
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Here index is passed as a string resource id and shown in the theme's button
                    // text color.
                    TextComposable.text(
                        StringResources.stringResource(this.index, composer), null,
                        (composer.consume(AppColorsKey.local) as AppColors).buttonTextColor,
                        null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        // Reached after either indicator branch, which does not return on its own.
        return Unit
    }
}
