@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.compose

import android.content.Context
import com.lanrovo.jalvomex.R
import grids.GridPlaceholder
import images.ImageStates
import lists.ListOps
import loading.LoadingCard
import placeholders.PlaceholderRatio
import skeleton.SkeletonItem
import strings.Strings
import texts.AppText
import texts.TextOptions
import theme.ThemeTokens
import widgets.Widgets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import kotlin.coroutines.CoroutineContext
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt

/**
 * kind picks one fixed content body, and scope is read only by kind 3.
 */
class ItemContentFactory(@JvmField val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, value: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // value must be a non-null Int, or the cast throws before any text is formatted.
                val args = arrayOf<Any?>(value as Int)
                val composer = composerArg as Composer
                val text = Strings.format(R.string.ai_image_charged_credits_count, args, composer)
                val colorsLocal = MaterialTheme
                val color = ThemeTokens.textColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
                val style = ThemeTokens.labelStyle(composer.consume(LocalTypography) as Typography)
                // The color read from colorsLocal is passed twice, once as the text color and
                // again in a later slot.
                AppText.show(null, text, TextOptions.defaults(), color, style, 0, ThemeTokens.textColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), 0f, null, null, composer, 0, 929)
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Every kind that reads changed gates its body on T, and when T returns false W is
                // called and nothing is emitted. The second flag is false only when the 0x81 bits
                // read exactly 128, so changed = 128 gives false and 129 gives true.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // The ratio is taken from PlaceholderRatio.ALL after R0 and ListOps.reorder,
                    // so its value depends on what those return. Kinds 2, 4, 12, 16 and every
                    // unlisted kind share this same body.
                    val ratio = ((ListOps.reorder(PlaceholderRatio.ALL.toList())).first() as PlaceholderRatio).ratio
                    Widgets.placeholderBox(Modifier.aspectRatio(ratio), 0f, 0f, 0, null, null, composer, 0, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val ratio = ((ListOps.reorder(PlaceholderRatio.ALL.toList())).first() as PlaceholderRatio).ratio
                    Widgets.placeholderBox(Modifier.aspectRatio(ratio), 0f, 0f, 0, null, null, composer, 0, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 3 is the only branch that returns a built g1.q_2 instead of Unit. Each argument
            // is cast, so a mismatched type throws ClassCastException.
            3 -> return g1.q_2(scope as CoroutineContext, value as Context, composerArg as g1.s_2, changedArg as b4.b_2)
            4 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val ratio = ((ListOps.reorder(PlaceholderRatio.ALL.toList())).first() as PlaceholderRatio).ratio
                    Widgets.placeholderBox(Modifier.aspectRatio(ratio), 0f, 0f, 0, null, null, composer, 0, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Kinds 5 and 6 both draw a fixed 148 by 48 box, and kind 6 also applies H to
                    // the base modifier.
                    Widgets.placeholderBox(null, 148f, 48f, 0, null, null, composer, 432, 57)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    Widgets.placeholderBox(Modifier.padding(top = 6f.dp), 148f, 48f, 0, null, null, composer, 438, 56)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    Widgets.placeholderBox(Modifier.fillMaxHeight().aspectRatio(0.75f), 0f, 0f, 0, RoundedCornerShape(12.dp), null, composer, 6, 46)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    LoadingCard.show(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Kinds 9 and 10 both render SkeletonItem, with 140f here and 0f in kind 10.
                    SkeletonItem.show(140f, composer, 6, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    SkeletonItem.show(0f, composer, 0, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    Widgets.placeholderBox(null, 200f, 30f, 0, null, PaddingValues(vertical = 8f.dp), composer, 197040, 25)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val ratio = ((ListOps.reorder(PlaceholderRatio.ALL.toList())).first() as PlaceholderRatio).ratio
                    Widgets.placeholderBox(Modifier.aspectRatio(ratio), 0f, 0f, 0, null, null, composer, 0, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    GridPlaceholder.show(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    ImageStates.loading(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    ImageStates.error(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val ratio = ((ListOps.reorder(PlaceholderRatio.ALL.toList())).first() as PlaceholderRatio).ratio
                    Widgets.placeholderBox(Modifier.aspectRatio(ratio), 0f, 0f, 0, null, null, composer, 0, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Unlike the chosen ratio in kind 1, this box always uses 1.7777778f, which is
                    // 16 divided by 9.
                    Widgets.placeholderBox(Modifier.aspectRatio(1.7777778f), 0f, 0f, 0, null, null, composer, 6, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val ratio = ((ListOps.reorder(PlaceholderRatio.ALL.toList())).first() as PlaceholderRatio).ratio
                    Widgets.placeholderBox(Modifier.aspectRatio(ratio), 0f, 0f, 0, null, null, composer, 0, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch except kind 3 ends here and returns Unit.
        return Unit
    }
}
