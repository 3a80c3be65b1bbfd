/*
 * Produces the content for a range of loading, placeholder and text slots, choosing what to draw
 * from an integer kind fixed when the object is built. Every integer-flagged branch first asks the
 * composer whether it may skip. If it may, it calls composer.W() and draws nothing. Kind 0 formats
 * a credits-count string, and kind 3 forwards to g1.q_2 and returns its result. The other kinds
 * draw placeholder boxes, skeleton rows, loading cards or image-state views with fixed or listed
 * sizes.
 */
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
import app.coroutine2.o_2
import widgets.Widgets

/**
 * kind is set once in the constructor and picks the branch on every call to b. ItemComposables
 * builds kind 0 for its credits-count lambda.
 */
class ItemContentFactory(@JvmField val kind: Int) : uj0.g_2 {
    override fun b(scope: Any?, value: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // Only kind 0 reads value, which must be an Int or the cast throws. This branch
                // never consults the skip check, so it emits the text on every call.
                val args = arrayOf<Any?>(value as Int)
                val composer = composerArg as o_2
                val text = Strings.format(R.string.ai_image_charged_credits_count, args, composer)
                val colorsLocal = p1.w_2.a
                val color = ThemeTokens.textColor(composer.k(colorsLocal) as p1.v_2)
                val style = ThemeTokens.labelStyle(composer.k(p1.xa_2.a) as p1.wa_2)
                // The theme text colour is read a second time for the seventh argument, so both
                // colour slots follow the same composition local.
                AppText.show(null, text, TextOptions.defaults(), color, style, 0, ThemeTokens.textColor(composer.k(colorsLocal) as p1.v_2), 0f, null, null, composer, 0, 929)
            }
            1 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                // The second argument is false only when changed has bit 0x80 set and bit 0x1
                // clear. For example, 128 masks to 128 and gives false, while 0 or 129 gives true.
                // When the composer then returns false, the else branch skips this call.
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    // The ratio comes from PlaceholderRatio.ALL after ListOps.reorder. Nothing
                    // stores it in the composer, so it is worked out again each time this branch
                    // runs.
                    val ratio = (gj0.n_2.l0(ListOps.reorder(gj0.n_2.R0(PlaceholderRatio.ALL))) as PlaceholderRatio).ratio
                    Widgets.placeholderBox(i0.c_2.l(i2.n_2.g, ratio), 0f, 0f, 0, null, null, composer, 0, 62)
                } else {
                    composer.W()
                }
            }
            2 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    val ratio = (gj0.n_2.l0(ListOps.reorder(gj0.n_2.R0(PlaceholderRatio.ALL))) as PlaceholderRatio).ratio
                    Widgets.placeholderBox(i0.c_2.l(i2.n_2.g, ratio), 0f, 0f, 0, null, null, composer, 0, 62)
                } else {
                    composer.W()
                }
            }
            // Kind 3 is the only branch that returns a value other than Unit. It casts changedArg
            // to b4.b_2 rather than Int, so callers of this kind must pass that type.
            3 -> return g1.q_2(scope as jj0.h_2, value as Context, composerArg as g1.s_2, changedArg as b4.b_2)
            4 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    val ratio = (gj0.n_2.l0(ListOps.reorder(gj0.n_2.R0(PlaceholderRatio.ALL))) as PlaceholderRatio).ratio
                    Widgets.placeholderBox(i0.c_2.l(i2.n_2.g, ratio), 0f, 0f, 0, null, null, composer, 0, 62)
                } else {
                    composer.W()
                }
            }
            5 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    // Kind 5 draws a fixed 148 by 48 box with no modifier. Kind 6 uses the same
                    // size but adds a modifier carrying a 6f value.
                    Widgets.placeholderBox(null, 148f, 48f, 0, null, null, composer, 432, 57)
                } else {
                    composer.W()
                }
            }
            6 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    Widgets.placeholderBox(i0.c_2.H(i2.n_2.g, 0f, 6f, 0f, 0f, 13), 148f, 48f, 0, null, null, composer, 438, 56)
                } else {
                    composer.W()
                }
            }
            7 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    // This box takes a fixed 0.75f from i0.c_2.l and passes r0.f_2.a(12) as its
                    // fifth argument.
                    Widgets.placeholderBox(i0.c_2.l(i0.k2_2.b, 0.75f), 0f, 0f, 0, r0.f_2.a(12), null, composer, 6, 46)
                } else {
                    composer.W()
                }
            }
            8 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    LoadingCard.show(null, composer, 0)
                } else {
                    composer.W()
                }
            }
            9 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    // Kinds 9 and 10 differ in their first value (140f against 0f) and in their
                    // last two integers.
                    SkeletonItem.show(140f, composer, 6, 0)
                } else {
                    composer.W()
                }
            }
            10 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    SkeletonItem.show(0f, composer, 0, 1)
                } else {
                    composer.W()
                }
            }
            11 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    // A 200 by 30 box that passes i0.c_2.e(0f, 8f, 1) as an extra argument.
                    Widgets.placeholderBox(null, 200f, 30f, 0, null, i0.c_2.e(0f, 8f, 1), composer, 197040, 25)
                } else {
                    composer.W()
                }
            }
            12 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    val ratio = (gj0.n_2.l0(ListOps.reorder(gj0.n_2.R0(PlaceholderRatio.ALL))) as PlaceholderRatio).ratio
                    Widgets.placeholderBox(i0.c_2.l(i2.n_2.g, ratio), 0f, 0f, 0, null, null, composer, 0, 62)
                } else {
                    composer.W()
                }
            }
            13 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    GridPlaceholder.show(0, composer)
                } else {
                    composer.W()
                }
            }
            14 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    ImageStates.loading(0, composer)
                } else {
                    composer.W()
                }
            }
            15 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    ImageStates.error(0, composer)
                } else {
                    composer.W()
                }
            }
            16 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    val ratio = (gj0.n_2.l0(ListOps.reorder(gj0.n_2.R0(PlaceholderRatio.ALL))) as PlaceholderRatio).ratio
                    Widgets.placeholderBox(i0.c_2.l(i2.n_2.g, ratio), 0f, 0f, 0, null, null, composer, 0, 62)
                } else {
                    composer.W()
                }
            }
            17 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    // The ratio here is the fixed 1.7777778f rather than one taken from
                    // PlaceholderRatio, and 6 is passed as the changed flags instead of 0.
                    Widgets.placeholderBox(i0.c_2.l(i2.n_2.g, 1.7777778f), 0f, 0f, 0, null, null, composer, 6, 62)
                } else {
                    composer.W()
                }
            }
            else -> {
                // Any kind not listed, including negative values and values above 17, falls here.
                // It draws the same box with a ratio from PlaceholderRatio as kinds 1, 2, 4, 12
                // and 16.
                val composer = composerArg as o_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    val ratio = (gj0.n_2.l0(ListOps.reorder(gj0.n_2.R0(PlaceholderRatio.ALL))) as PlaceholderRatio).ratio
                    Widgets.placeholderBox(i0.c_2.l(i2.n_2.g, ratio), 0f, 0f, 0, null, null, composer, 0, 62)
                } else {
                    composer.W()
                }
            }
        }
        // Every kind except 3 ends here with Unit.
        return Unit
    }
}
