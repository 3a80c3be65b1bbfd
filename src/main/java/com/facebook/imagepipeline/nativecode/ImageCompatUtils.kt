/*
 * Static helpers for an Android app: they fill `EditorInfo` extras for input methods, do exact
 * integer arithmetic with rounding and overflow rules, start coroutines, build composable screens
 * and navigation hosts, load drawables with a fallback, and parse locales, response headers and
 * decimal lines. `setInitialSurroundingText` trims the text and then writes it through
 * `setSurroundingText`. `loadDrawable` tries `getThemedDrawable` first and records a failure in
 * `useVectorDrawableCompat`, so every later call skips that path. Both navigation hosts get their
 * controller from `rememberNavController`. The composable functions pack change flags for their
 * arguments into one int, and that int decides whether the body runs.
 */
package com.facebook.imagepipeline.nativecode

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import app.ui.r_2
import com.google.android.gms.internal.ads.lr0
import com.google.android.gms.internal.measurement.c5_2
import com.lanrovo.feature.melnovex.navigation.MelnoVexListScreenRoute
import com.lanrovo.redwood.media.myaimedia.navigation.MyAIMediaMainRoute
import com.lanrovo.videoeditor.data.models.EditingMode
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import app.ui.back.j_2
import app.quaverio.ui3.g_2
import k3.l0_2
import lk0.k0_2
import o9.a0_2
import o9.n0_2
import app.layout2.q8_2
import app.dispatch8.b0_2
import app.coroutine2.o_2
import ya.p_2
import zb0.m_2
import zk0.s_2
import zk0.t_2
import java.io.IOException
import java.math.RoundingMode
import java.util.Arrays
import java.util.Locale
import java.util.TreeSet
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.min

abstract class ImageCompatUtils {
    abstract fun setEnabled(enabled: Boolean)

    companion object {
        @JvmStatic
        fun setStylusHandwritingEnabled(ime: EditorInfo, isStylusHandwritingEnabled: Boolean) {
            // On SDK 35 and above, `s5.a_2.b` is called as well. The Bundle write below runs on
            // every SDK level, so the flag can also be read from extras.
            if (Build.VERSION.SDK_INT >= 35) {
                s5.a_2.b(ime, isStylusHandwritingEnabled)
            }
            // A fresh `EditorInfo` can have null extras, so the Bundle is created here before the
            // `putBoolean` call.
            if (ime.extras == null) {
                ime.extras = Bundle()
            }
            ime.extras.putBoolean(
                "androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED",
                isStylusHandwritingEnabled
            )
        }

        /**
         * Sets up all the extras related to sharing the surrounding text.
         *
         * This sets the following extras to [EditorInfo.extras]:
         *
         *  * androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT
         *  * androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD
         *  * androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END
         *
         * @param editorInfo
         * Instance whose `EditorInfo.extras` will be accumulate editor's text context.
         * @param surroundingText
         * The surrounding text around the current cursor position.
         * @param selectionHead
         * The beginning position of the current selection (cursor position if no selection).
         * @param selectionTail
         * The ending position of the current selection (cursor position if no selection).
         */
        @JvmStatic
        fun setSurroundingText(
            editorInfo: EditorInfo, surroundingText: CharSequence?, selectionHead: Int,
            selectionTail: Int
        ) {
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            // The text is copied into a `SpannableStringBuilder`, so later edits to the caller's
            // text do not change what is stored. A null text puts a null value under the key.
            val buf = if (surroundingText != null) SpannableStringBuilder(surroundingText) else null
            editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", buf
            )
            // Head and end are stored as given, with no bounds or ordering check here.
            // `setInitialSurroundingText` puts them in order before it calls this method.
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionTail)
        }

        @JvmStatic
        fun parseVaryFields(
            responseHeaders: s_2
        ): Set<String> {
            // The set is created only when a matching header appears. With no match, the call
            // returns `emptySet()`.
            var result: MutableSet<String>? = null
            for (i in 0 until responseHeaders.size) {
                // The name comparison ignores case, so a header named "vary" also matches. Several
                // matching headers are merged into the same set.
                if ("Vary".equals(responseHeaders.c(i), ignoreCase = true)) {
                    val value: String = responseHeaders.f(i)
                    if (result == null) {
                        // A case-insensitive `TreeSet` removes duplicates that differ only in
                        // case. For example, "Accept-Encoding, accept-encoding ,Cookie" yields two
                        // entries, Accept-Encoding and Cookie, and keeps the first spelling.
                        result = TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }
                    // The value is split on commas only, and each piece is trimmed of surrounding
                    // whitespace before it is added.
                    for (varyField in value.split(',')) {
                        result.add(varyField.trim())
                    }
                }
            }
            return result ?: emptySet()
        }

        @JvmStatic
        fun startCoroutine(
            block: Function2<Any?, Continuation<Any?>, Any?>, receiver: Any?, completion: Continuation<Any?>
        ): Any? {
            val context = completion.context
            // The completion is wrapped by `kj0.d_2` when its context is exactly
            // `EmptyCoroutineContext`, compared by identity, and by `kj0.e_2` together with the
            // context otherwise.
            val c: Continuation<Any?> = if (context === EmptyCoroutineContext) {
                kj0.d_2(completion)
            } else {
                kj0.e_2(completion, context)
            }
            // The block is invoked right away on the calling thread, with the wrapper as its
            // continuation. Whatever it returns is passed back unchanged.
            return block.invoke(receiver, c)
        }

        @JvmStatic
        fun SelectionTopBar(
            modifier: i2.q_2,
            selectedCount: Int,
            clearSelectionClick: () -> Unit,
            onMenuClick: () -> Unit,
            composer: o_2,
            changed: Int
        ) {
            composer.e0(407937337)
            // Each argument adds one of two bit values, depending on a composer check: 4 or 2 for
            // modifier, 32 or 16 for the count, 256 or 128 and 2048 or 1024 for the two lambdas.
            // When every check is false and `changed` is 0, `dirty` is 2+16+128+1024 = 1170.
            val dirty = changed or (if (composer.g(modifier)) 4 else 2) or
                    (if (composer.e(selectedCount)) 32 else 16) or
                    (if (composer.i(clearSelectionClick)) 256 else 128) or
                    (if (composer.i(onMenuClick)) 2048 else 1024)
            // The mask 0x493 keeps bit 0 and the low bit of each argument pair. The second
            // argument is false only when bit 0 is clear and all four low bits are set, for
            // example when `dirty` is 1170. In that case `W` runs instead of the body.
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                // Only the modifier bits (`dirty and 0xe`) are forwarded. 0xc00000 sets bits 22
                // and 23, the pair for the eighth argument, the content. 126 sets bits 1 to 6, the
                // positions of the null and zero arguments.
                q8_2.a(
                    modifier,
                    null,
                    0L,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    c2.f_2.d(-735994604, bv.h_2(clearSelectionClick, onMenuClick, selectedCount, 25), composer),
                    composer,
                    (dirty and 0xe) or 0xc00000,
                    126
                )
            } else {
                composer.W()
            }
            val scope = composer.t()
            if (scope != null) {
                // The stored `w50.a_2` value is built from the original parameters and `changed`,
                // not `dirty`.
                scope.d = w50.a_2(modifier, selectedCount, clearSelectionClick, onMenuClick, changed)
            }
        }

        @JvmStatic
        fun ContentPanel(
            modifier: i2.q_2,
            alignment: cv.f_2,
            fraction: Float,
            state: cv.k,
            leading: c2.e_2,
            trailing: c2.e_2,
            composer: o_2,
            changed: Int
        ) {
            composer.e0(-1719717183)
            // Each argument has a 3-bit slot in `changed`. A composer check fills the slot only
            // when the caller left it zero, so nonzero caller bits are kept as given.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(alignment.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(fraction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(state)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(leading)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.i(trailing)) 131072 else 65536)
            }
            // If `changed` is 0 and every check is false, `dirty` is 2+16+128+1024+8192+65536 =
            // 74898. With bit 0 clear, the masked value equals 74898 and the body is skipped.
            if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
                val content = c2.f_2.d(808221473, b50.a_2(6, state), composer)
                // The slots are moved to match the callee's argument order. Modifier stays in slot
                // 0. Fraction moves from slot 2 to 1 and alignment from slot 1 to 2. Leading and
                // trailing move from slots 4 and 5 down to 3 and 4. 0x30000 fills slot 5, the
                // content.
                val shifted = dirty shr 3
                com.bumptech.glide.f_2.g(
                    modifier, fraction, alignment, leading, trailing, content, composer,
                    ((dirty shl 3) and 0x380) or (0x30000 or (dirty and 0xe) or (shifted and 0x70)) or
                            (shifted and 0x1c00) or (0xe000 and shifted)
                )
            } else {
                composer.W()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = cv.b_2(modifier, alignment, fraction, state, leading, trailing, changed)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun MyAIMediaNavHost(
            modifier: i2.q_2,
            openAuth: () -> Unit,
            parentViewModel: tc0.d_2,
            state: m_2,
            composer: o_2,
            changed: Int
        ) {
            composer.e0(747946911)
            // OR-ing in 6 sets both bits of the modifier slot, so no composer check is made for
            // the modifier.
            val dirty = changed or 6 or (if (composer.i(openAuth)) 32 else 16) or
                    (if (composer.i(parentViewModel)) 256 else 128) or
                    (if (composer.g(state)) 2048 else 1024)
            val resultModifier: i2.q_2
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                val navController = rememberNavController(arrayOf(), composer)
                // When `j_2.a` returns null, the dispatcher is null and `b()` is not called.
                val dispatcher = j_2.a(composer)?.b()
                val route = MyAIMediaMainRoute
                // `(dirty and 0x1c00) == 2048` and `(dirty and 0x70) == 32` hold when the state
                // check and the `openAuth` check returned true. Together with the direct checks on
                // the controller, dispatcher and view model, any change forces a new builder.
                val invalid = ((dirty and 0x1c00) == 2048) or
                        (composer.i(navController) or composer.i(dispatcher)) or
                        composer.i(parentViewModel) or
                        ((dirty and 0x70) == 32)
                var builder = composer.O()
                // The value from `O` is compared by identity with `u1.k.a`. A new `c1.a_2` builder
                // is created, and passed to `n0`, when that value comes back or when any input
                // changed.
                if (invalid || builder === u1.k.a) {
                    val created = c1.a_2(navController, dispatcher, state, parentViewModel, openAuth, 5)
                    composer.n0(created)
                    builder = created
                }
                // The host always uses the plain modifier; the passed one is not applied.
                val navModifier = i2.n_2.g
                r_2.q(navModifier, navController, route, builder as (Any?) -> Unit, composer, 6, 0)
                resultModifier = navModifier
            } else {
                composer.W()
                resultModifier = modifier
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart value receives `resultModifier`, which in the active branch is
                // `i2.n_2.g` rather than the caller's modifier.
                scope.d = a40.d_2(resultModifier, openAuth, parentViewModel, state, changed, 12)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun MelnoVexNavHost(changed: Int, defaults: Int, modifier: i2.q_2?, composer: o_2) {
            composer.e0(-390062633)
            // Bit 0 of `defaults` set means no modifier was supplied. The slot then gets both bits
            // (6) and the body uses `i2.n_2.g`.
            val modifierDefault = defaults and 1
            val dirty = if (modifierDefault != 0) {
                changed or 6
            } else {
                (if (composer.g(modifier)) 4 else 2) or changed
            }
            var currentModifier = modifier
            // With `defaults` = 1 and `changed` = 0, `dirty` is 6 and `6 and 3` is 2, so the
            // second argument is false and `W` runs.
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                if (modifierDefault != 0) {
                    currentModifier = i2.n_2.g
                }
                val navController = rememberNavController(arrayOf(), composer)
                val dispatcher = j_2.a(composer)?.b()
                val koinScope = em0.b_2.a(composer)
                val scopeChanged = composer.g(null) or composer.g(koinScope)
                val rememberedViewModel = composer.O()
                val empty = u1.k.a
                // A new `gg0.a_2` instance comes from `pj.d_2.c` when either scope check is true
                // or `O` returns the `u1.k.a` value. Otherwise the value from `O` is cast and
                // used.
                val viewModel = (if (scopeChanged || rememberedViewModel === empty) {
                    pj.d_2.c(gg0.a_2::class.java, koinScope, null, null, composer)
                } else {
                    rememberedViewModel
                }) as gg0.a_2
                val context = composer.k(l0_2.b) as Context
                val route = MelnoVexListScreenRoute
                // The controller, dispatcher, view model and context are all checked. If any of
                // them differs, a new `mr.a_2` builder replaces the remembered one.
                val invalid = composer.i(navController) or composer.i(dispatcher) or
                        composer.i(viewModel) or composer.i(context)
                var builder = composer.O()
                if (invalid || builder === empty) {
                    builder = mr.a_2(navController, dispatcher, viewModel, context)
                    composer.n0(builder)
                }
                // Only the modifier slot bits of `dirty` are forwarded with the controller and the
                // list route.
                r_2.q(currentModifier, navController, route, builder as (Any?) -> Unit, composer, dirty and 0xe, 0)
            } else {
                composer.W()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = i0.q_2(currentModifier, changed, defaults, 1)
            }
        }

        @JvmStatic
        fun TabsRow(
            selectedIndex: Int,
            changed: Int,
            modifier: i2.q_2,
            tabs: List<*>,
            composer: o_2,
            onTabSelected: (Int) -> Unit
        ) {
            composer.e0(-708290788)
            // The checks cover `tabs` (32/16), `onTabSelected` (256/128) and `selectedIndex`
            // (2048/1024). The modifier slot keeps whatever bits `changed` brings.
            val dirty = (if (composer.i(tabs)) 32 else 16) or changed or
                    (if (composer.i(onTabSelected)) 256 else 128) or
                    (if (composer.e(selectedIndex)) 2048 else 1024)
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                // `(dirty shr 9) and 0xe` moves the index bits from slot 3 to slot 0, matching its
                // first position here. 0x180030 sets slot 1 (modifier) and slot 6 (content), and
                // 60 sets bits 2 to 5 for the zero and null arguments.
                r_2.o(
                    selectedIndex, modifier, 0L, 0L, null, null,
                    c2.f_2.d(1917514175, g_2(tabs, selectedIndex, onTabSelected, 5), composer),
                    composer,
                    ((dirty shr 9) and 0xe) or 0x180030,
                    60
                )
            } else {
                composer.W()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = h60.a_2(modifier, tabs, onTabSelected, selectedIndex, changed, 8)
            }
        }

        // True when some area carries a non-empty value and the project is a lego project in advanced mode.
        @JvmStatic
        fun hasAdvancedLegoContent(data: ProjectData): Boolean {
            // `any` stops at the first matching area. A project with no screens, or only empty
            // area lists, returns false before the flags are read.
            val hasFilledArea = data.screens.any { screen ->
                screen.areas.any { area -> !area.P.isNullOrEmpty() }
            }
            return hasFilledArea && data.isLego && data.editingMode == EditingMode.Advanced
        }

        @JvmStatic
        fun createCoroutineUnintercepted(
            receiver: Continuation<Any?>,
            completion: Continuation<Any?>,
            block: Function2<Any?, Continuation<Any?>, Any?>
        ): Continuation<Any?> {
            // A block that is an `lj0.a_2` builds its own continuation through `create`, so
            // neither `kj0` wrapper is used.
            if (block is lj0.a_2) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            // As in `startCoroutine`, the identity check against `EmptyCoroutineContext` chooses
            // between `kj0.b_2` and `kj0.c_2`. Only the second one receives the context.
            if (context === EmptyCoroutineContext) {
                return kj0.b_2(completion, receiver, block)
            }
            return kj0.c_2(completion, context, block, receiver)
        }

        @JvmStatic
        fun divideRounded(p: Long, q: Long, mode: RoundingMode): Long {
            var mode = mode
            var div = p / q // throws if q == 0
            val rem = p - q * div // equals p % q

            if (rem == 0L) {
                return div
            }

            /*
     * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
     * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
     * p / q.
     *
     * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
     */
            val signum = 1 or ((p xor q) shr (Long.SIZE_BITS - 1)).toInt()
            // For signum, `(p xor q) shr 63` is -1 when the signs differ and 0 otherwise. OR-ing
            // with 1 then gives -1 or 1: p = -7, q = 2 gives -1.
            val increment: Boolean
            when (mode) {
                // Exact quotients have already returned, so `rem` is nonzero here and this branch
                // always throws.
                RoundingMode.UNNECESSARY -> {
                    if (rem != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    increment = false
                }

                RoundingMode.DOWN -> increment = false

                RoundingMode.UP -> increment = true

                // CEILING moves up only for a positive quotient. 7/2 becomes 4, while -7/2 stays
                // at the truncated -3.
                RoundingMode.CEILING -> increment = signum > 0

                // FLOOR moves only a negative quotient. -7/2 truncates to -3 and is stepped by
                // signum -1 to -4, while 7/2 stays at 3.
                RoundingMode.FLOOR -> increment = signum < 0

                RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                    val absRem = abs(rem)
                    // `cmpRemToHalfDivisor` is 2·|rem| − |q|. For 7/3 it is 2 − 3 = −1 (below
                    // half); for 8/3 it is 4 − 3 = 1 (above half); for 7/2 it is 0 (exactly half).
                    val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
                    // subtracting two nonnegative longs can't overflow
                    // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                    if (cmpRemToHalfDivisor == 0L) { // exactly on the half mark
                        // HALF_EVEN rounds up only when the truncated quotient is odd
                        mode = when (mode) {
                            // Exactly at half, HALF_EVEN becomes HALF_UP for an odd truncated
                            // quotient and HALF_DOWN for an even one. 5/2 truncates to 2, so it
                            // stays at 2; 7/2 truncates to 3 and becomes 4.
                            RoundingMode.HALF_EVEN -> if ((div and 1L) != 0L) RoundingMode.HALF_UP else RoundingMode.HALF_DOWN
                            else -> mode
                        }

                        increment = when (mode) {
                            RoundingMode.HALF_DOWN -> false
                            RoundingMode.HALF_UP -> true
                            else -> throw AssertionError()
                        }
                    } else {
                        increment = cmpRemToHalfDivisor > 0 // closer to the higher value
                    }
                }

                else -> {
                    // Every `RoundingMode` constant is matched above, so this branch is not
                    // reached.
                    throw AssertionError()
                }
            }
            if (increment) {
                // Adding signum moves the result one step away from zero in the quotient's
                // direction. For example, -7/2 with UP goes from -3 to -4.
                return div + signum
            }
            return div
        }

        @Synchronized
        @JvmStatic
        fun loadNativeLibrary() {
            // The method is synchronized, so concurrent calls run one at a time. The flag is set
            // only after `p_2.A` returns, so a throwing load leaves it false and a later call
            // tries again.
            if (!nativeLibLoaded) {
                p_2.A("native-imagetranscoder")
                nativeLibLoaded = true
            }
        }

        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            c5_2.m(a, "a")
            c5_2.m(b, "b")
            // A zero input returns the other value, so gcd(0, b) is b and gcd(0, 0) is 0.
            if (a == 0L) {
                return b
            }
            if (b == 0L) {
                return a
            }
            // Binary GCD. Trailing zero bits are stripped from each value and the smaller count is
            // restored at the end. gcd(12, 18): 3 with two zeros and 9 with one. The loop turns 9
            // into 3 and |3−9| = 6 into 3, then returns 3 shl 1 = 6.
            val aTwos = a.countTrailingZeroBits()
            var oddA = a shr aTwos // a is now odd.
            val bTwos = b.countTrailingZeroBits()
            var oddB = b shr bTwos // b is now odd.
            while (oddA != oddB) { // both are odd, so their difference is even.
                val delta = oddA - oddB // can't overflow, since both are nonnegative.
                // min(delta, 0) without branching
                val minDeltaOrZero = delta and (delta shr (Long.SIZE_BITS - 1))
                // abs(delta)
                val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                // b becomes min(a, b)
                oddB += minDeltaOrZero
                // a becomes abs(a - b) with its factors of two removed, so it is odd again.
                oddA = absDelta shr absDelta.countTrailingZeroBits()
            }
            return oddA shl min(aTwos, bTwos)
        }

        @JvmStatic
        fun getSelectedLocale(context: Context): Locale {
            // The preferences file is named after `bx.a_2`'s class name and opened in private
            // mode.
            val preferences = context.getSharedPreferences(
                bx.a_2::class.java.name, Context.MODE_PRIVATE
            )
            // A missing key falls back to "en". The `?:` also covers a null returned for a key
            // stored as null.
            val language = preferences.getString(
                "Locale.Helper.Selected.Language", "en"
            ) ?: "en"
            // Only a language is set, so the locale carries no country or variant.
            return Locale(language)
        }

        @JvmStatic
        fun loadDrawable(applicationContext: Context, context: Context, drawableId: Int, theme: Resources.Theme?): Drawable? {
            try {
                if (useVectorDrawableCompat) {
                    // When `getThemedDrawable` returns null, that null is returned directly and
                    // the plain resources below are not tried.
                    return getThemedDrawable(
                        context, drawableId, theme
                    )
                }
            } catch (e: NoClassDefFoundError) {
                // A missing class clears the flag for every later call, and this call continues to
                // the plain resources below.
                useVectorDrawableCompat = false
            } catch (e: IllegalStateException) {
                // The fallback through `context.getDrawable` applies only when the two contexts
                // belong to different packages. Within the same package, the exception is
                // rethrown.
                if (applicationContext.packageName != context.packageName) {
                    return context.getDrawable(drawableId)
                }
                throw e
            } catch (e: Resources.NotFoundException) {
                // falls through to the plain resources below
            }

            // Else we'll just use normal resources
            val resolvedTheme = theme ?: context.theme
            val resources = context.resources
            f5.j_2.a
            // With no theme passed, the context's own theme is used. A missing resource here
            // raises `Resources.NotFoundException` to the caller.
            return resources.getDrawable(drawableId, resolvedTheme)
        }

        @JvmStatic
        fun getLanguageCode(locale: Locale): String {
            val result = locale.language
            // Only Japanese is remapped: a locale with language "ja" yields "jp", and every other
            // language code is returned as is.
            return if (result == "ja") "jp" else result
        }

        @JvmStatic
        fun getImageFileName(uri: Uri): String {
            // When the URI has no last path segment, a new random name such as
            // app_image_<uuid>.jpg is generated, so two calls give different names.
            return uri.lastPathSegment ?: "app_image_${UUID.randomUUID()}.jpg"
        }

        @JvmStatic
        fun <T> indexOfOrNull(list: List<T?>, element: T?): Int? {
            val index = list.indexOf(element)
            // `indexOf` compares with `equals` and returns the first match. Its -1 for "absent"
            // becomes null.
            return if (index != -1) index else null
        }

        @JvmStatic
        inline fun <T> indexOfFirstOrNull(list: List<T?>, predicate: (T?) -> Boolean): Int? {
            // Because the function is inline, the predicate runs in the caller's frame. The first
            // index for which it returns true is returned; an empty list gives null.
            var index = -1

            for (i in list.indices) {
                if (predicate(list[i])) {
                    index = i
                    break
                }
            }

            return if (index != -1) index else null
        }

        @JvmStatic
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            // A continuation that is not an `lj0.c_2`, or whose `intercepted()` yields null, is
            // returned itself.
            return ((continuation as? lj0.c_2)?.intercepted() ?: continuation)
        }

        @JvmStatic
        fun isPunctuation(cp: Int): Boolean {

            // Exactly seven categories count as punctuation. Any other category, including
            // unassigned code points, returns false.
            val categoryType = Character.getType(cp)
            when (categoryType) {
                23 -> {  // Connector punctuation
                    return true
                }

                20 -> {  // Dash punctuation
                    return true
                }

                22 -> {  // End punctuation
                    return true
                }

                30 -> {  // Final quote punctuation
                    return true
                }

                29 -> {  // Initial quote punctuation
                    return true
                }

                24 -> {  // Other punctuation
                    return true
                }

                21 -> {  // Start punctuation
                    return true
                }

                else -> return false
            }
        }

        @JvmStatic
        fun runOnIo(value: String, continuation: lj0.c_2): Any? {
            k0_2.a
            // `value` is wrapped in an `lr0` block and handed, with `sk0.d_2.y` and the
            // continuation, to `lk0.a0_2.M`. That call's result is returned unchanged.
            return lk0.a0_2.M(sk0.d_2.y, lr0(4, value, null), continuation)
        }

        @JvmStatic
        fun cacheKey(url: t_2): String {
            sl0.k.J
            // The key is derived only from `url.i`, passed through `b0_2.o`, then `c` with "MD5",
            // then `f`. Equal `url.i` values therefore give equal keys.
            return b0_2.o(url.i).c("MD5").f()
        }

        @JvmStatic
        fun getThemedDrawable(context: Context, drawableId: Int, theme: Resources.Theme?): Drawable? {
            var ctx = context
            if (theme != null) {
                // With a theme, an `m.c_2` wrapper around the context gets the theme in `b` and
                // the theme's configuration through `a`. Without a theme, the context is used as
                // given.
                val themedContext = m.c_2(ctx)
                themedContext.b = theme
                themedContext.a(theme.resources.configuration)
                ctx = themedContext
            }
            return c5_2.j(ctx, drawableId)
        }

        // Reads a non-negative decimal int followed by the end of the line.
        @JvmStatic
        fun readInt(source: sl0.a0_2): Int {
            try {
                val buffer = source.r
                // The scan loop checks `v0(index + 1)` before reading each byte. It stops when
                // that check fails or at the first byte that is neither a digit nor a leading '-'.
                source.Q0(1L)
                var index = 0L
                while (true) {
                    val next = index + 1L
                    if (!source.v0(next)) {
                        break
                    }
                    val c = buffer.g1(index)
                    // A '-' is accepted only at index 0, so "12-3" stops scanning after "12".
                    if ((c >= '0'.code.toByte() && c <= '9'.code.toByte()) || (index == 0L && c == '-'.code.toByte())) {
                        index = next
                        continue
                    }
                    if (index == 0L) {
                        // A first byte that is neither a digit nor '-' fails at once, and the
                        // message shows it in hex. The catch below rethrows this as an
                        // `IOException` with the same message.
                        throw NumberFormatException("Expected a digit or '-' but was 0x" + c.toString(16))
                    }
                    break
                }

                val result = buffer.l1()
                val str = source.P(Long.MAX_VALUE)
                // After parsing, the value must lie in 0..2147483647 and the rest of the line must
                // be empty. For example, "-5" or "12-3" throws an `IOException` whose message
                // joins the value and the leftover text.
                if (result < 0L || result > 2147483647L || str.isNotEmpty()) {
                    throw IOException("expected an int but was \"" + result + str + "\"")
                }

                return result.toInt()
            } catch (e: NumberFormatException) {
                throw IOException(e.message)
            }
        }

        @JvmStatic
        fun rememberNavController(navigators: Array<n0_2>, composer: o_2): a0_2 {
            val context = composer.k(l0_2.b) as Context
            // The caller's array is copied before being passed on, and each navigator is then
            // added to the controller through `b.s.a`.
            val inputs = Arrays.copyOf(navigators, navigators.size)
            val saveState = q9.o_2(0, 0.toByte())
            val restoreState = q9.p_2(context, 0)
            val stateSaver = a0.c_2(saveState, 20, restoreState)
            val contextChanged = composer.i(context)
            var factory = composer.O()
            // The factory is rebuilt only when the context check is true or `O` returns `u1.k.a`.
            // A new `cg0.e_2` is then passed to `n0`.
            if (contextChanged || factory === u1.k.a) {
                factory = cg0.e_2(context, 8)
                composer.n0(factory)
            }
            @Suppress("UNCHECKED_CAST")
            val navController = f2.m_2.d(inputs, stateSaver, factory as () -> Any?, composer, 0, 4) as a0_2
            for (navigator in navigators) {
                navController.b.s.a(navigator)
            }
            return navController
        }

        // Multiplies, clamping to Long.MIN_VALUE or Long.MAX_VALUE on overflow.
        @JvmStatic
        fun saturatedMultiply(x: Long, y: Long): Long {
            // Counting leading zeros of each value and of its complement measures how many bits
            // the operands need. A total above 65 means the product fits. For 3·5 the total is
            // 62+0+61+0 = 123, so the result is 15.
            val leadingZeros = x.countLeadingZeroBits() + x.inv().countLeadingZeroBits() +
                    y.countLeadingZeroBits() + y.inv().countLeadingZeroBits()
            if (leadingZeros > 65) {
                return x * y
            }
            // The signs decide the clamp. Different signs give 1 + `Long.MAX_VALUE`, which wraps
            // to `Long.MIN_VALUE`; equal signs give `Long.MAX_VALUE`.
            val limit = ((x xor y) ushr 63) + Long.MAX_VALUE
            // Below 64 the product overflows, so the clamp is returned at once. The case `x` < 0
            // with `y` = `Long.MIN_VALUE` also clamps: for x = -1 the total is 65 and the result
            // is `Long.MAX_VALUE`.
            if (!((leadingZeros < 64) or ((y == Long.MIN_VALUE) and (x < 0L)))) {
                val result = x * y
                // In the 64–65 band, the product is kept only if dividing it by `x` gives back
                // `y`. For example, 2^31 · 2^31 has a total of 64 and passes, giving 2^62.
                if (x == 0L || result / x == y) {
                    return result
                }
            }
            return limit
        }

        @JvmStatic
        fun setInitialSurroundingText(editorInfo: EditorInfo, text: CharSequence) {
            val sdkInt = Build.VERSION.SDK_INT
            // On SDK 30 and above, `h5.a_2.g` receives the text and none of the trimming below
            // runs.
            if (sdkInt >= 30) {
                h5.a_2.g(editorInfo, text)
                return
            }
            if (sdkInt >= 30) {
                h5.a_2.g(editorInfo, text)
                return
            }

            // Get the selection range that's considered for the initial surrounding text.
            val initialSelStart: Int = editorInfo.initialSelStart
            val initialSelEnd: Int = editorInfo.initialSelEnd

            // The two offsets are put in order, so a start of 10 and an end of 4 become 4..10. A
            // negative offset, or an end past the text, then fails the check below.
            val selStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
            val selEnd = if (initialSelStart > initialSelEnd) initialSelStart else initialSelEnd

            val len = text.length

            if (selStart < 0 || selEnd > len) {
                // The given initial offsets by EditorInfo are not valid.
                setSurroundingText(editorInfo, null, 0, 0)
                return
            }

            // Text password, web password and number password fields never share their content.
            val inputTextVariation: Int = editorInfo.inputType and 0xfff
            // `0xfff` keeps the class and variation bits of `inputType` and drops the flag bits,
            // so flags on a password field do not stop the match.
            if (inputTextVariation == 129 || inputTextVariation == 225 || inputTextVariation == 18) {
                setSurroundingText(editorInfo, null, 0, 0)
                return
            }

            // Text of 2048 characters or fewer is sent whole, with the ordered selection offsets.
            if (len <= MAX_SURROUNDING_TEXT_BY_IME) {
                setSurroundingText(editorInfo, text, selStart, selEnd)
                return
            }

            val selRangeLen = selEnd - selStart
            // A selection that is too long is dropped from the shared text.
            val keptSelLen = if (selRangeLen > MAX_SURROUNDING_SELECTION_TEXT_BY_IME) 0 else selRangeLen

            val rightLengthUpperBound = text.length - selEnd
            val budget = MAX_SURROUNDING_TEXT_BY_IME - keptSelLen
            // Of the budget, the left side may take up to 80%, and the right side gets what is
            // left. Example: length 5000 and selection 3000..3010 give a budget of 2038. The right
            // side gets 2038 − 1630 = 408, the left gets 1630, so leftStart is 1370.
            var rightLength = min(rightLengthUpperBound, budget - min(selStart, (budget * 0.8).toInt()))
            var leftLength = min(selStart, budget - rightLength)
            var leftStart = selStart - leftLength

            // Don't split surrogate pairs at either edge.
            if (Character.isLowSurrogate(text[leftStart])) {
                // A low surrogate at the left edge means its high half was cut off, so that
                // character is dropped and the text starts one position later.
                ++leftStart
                --leftLength
            }

            // A high surrogate as the last kept character would lose its pair, so the right side
            // is shortened by one.
            if (Character.isHighSurrogate(text[selEnd + rightLength - 1])) {
                --rightLength
            }

            // The new selection is measured from the trimmed start. In the example it becomes
            // 1630..1640 within a 2048-character result.
            val newSelEnd = leftLength + keptSelLen
            val totalLength = newSelEnd + rightLength
            // When the selection was dropped, only the left and right parts are joined, so the
            // selection collapses to the offset `leftLength`.
            val trimmed = if (keptSelLen != selRangeLen) {
                TextUtils.concat(
                    text.subSequence(leftStart, leftStart + leftLength),
                    text.subSequence(selEnd, rightLength + selEnd)
                )
            } else {
                // With the selection kept, one continuous slice is taken. In the example that
                // slice is 1370..3418, which equals `selEnd` plus `rightLength`.
                text.subSequence(leftStart, totalLength + leftStart)
            }

            // The result is written through `setSurroundingText`, which copies it into the extras
            // Bundle.
            setSurroundingText(editorInfo, trimmed, leftLength, newSelEnd)
        }

        // Upper bound on the shared text length, selection included; it is also the budget that
        // the trimming starts from.
        @JvmStatic private val MAX_SURROUNDING_TEXT_BY_IME = 2048

        // Longest selection that is still kept in the shared surrounding text.
        @JvmStatic private val MAX_SURROUNDING_SELECTION_TEXT_BY_IME = 1024

        @JvmField var sharedPool: p2.f_2? = null

        @JvmField var sharedBitmapPool: p2.b_2? = null

        @JvmField var sharedMemoryPool: r2.b_2? = null

        /** Whether the native library has been loaded. */
        @JvmField var nativeLibLoaded = false

        // Cleared once the themed drawable loader turns out to be unavailable.
        @JvmField @Volatile var useVectorDrawableCompat = true
    }
}
