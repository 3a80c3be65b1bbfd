/*
 * Gathers unrelated static helpers on an abstract base whose two abstract members none of the
 * helpers call. The helpers that take a composer and changed masks fold argument checks into a
 * dirty mask and let composer.T decide whether the body runs. They cache builders and objects in
 * slots read with composer.O(), rebuilding one when its inputs change or the slot holds k.a, and
 * end by assigning to the d of the object from composer.t(). The Parcel writers wrap each non-null
 * field between writeHeaderStart and writeHeaderEnd, which go back and fill in the field's byte
 * length once it is known.
 */
package util

import app.dispatch.x_2
import app.ui.lambdas.l
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.exoplayer.ExoPlayer
import app.ui.r_2
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.lanrovo.auth.ui.screens.login.LoginScreenRoute
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute
import app.ui.back.j_2
import app.collect.m_2
import app.ui.layout.k2_2
import app.combinators.n_2
import app.combinators.q_2
import app.ui.compose4.s0_2
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import k3.l0_2
import kotlin.jvm.internal.f0_2
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import o0.b0_2
import o9.k0_2
import o9.n0_2
import app.stock.b1_2
import org.xmlpull.v1.XmlPullParserException
import app.layout2.v_2
import app.color.s_2
import app.util3.j0_2
import app.coroutine2.a1_2
import app.coroutine2.k
import app.coroutine2.o_2
import app.coroutine2.p_2
import u3.o0_2
import app.media.picker.d0_2
import app.util5.b_2
import app.util5.h_2

/**
 * Subclasses implement resolveValue and copyWithCallback; the companion never calls either, so its
 * helpers need no instance.
 */
abstract class AppUtils {
    abstract fun resolveValue(): Any?

    abstract fun copyWithCallback(path: String, callback: uj0.c_2): AppUtils

    companion object {
        @JvmStatic
        fun loginNavHost(changed: Int, composer: o_2) {
            composer.e0(2125291823)
            // The second argument to composer.T is false only when the low two bits of changed
            // equal 2. For example, changed 2 gives false, while 0 or 3 gives true.
            if (composer.T(changed and 1, (changed and 3) != 2)) {
                val navController = com.facebook.imagepipeline.nativecode.b_2.w(arrayOf<n0_2>(), composer)
                val dispatcherOwner = j_2.a(composer)
                // dispatcher stays null when j_2.a finds no owner, and that null is still passed
                // to composer.i and mr.a_2.
                val dispatcher = if (dispatcherOwner != null) dispatcherOwner.b() else null
                val route = LoginScreenRoute
                val inputsChanged = composer.i(navController) or composer.i(dispatcher)
                var builder = composer.O()
                // mr.a_2 is called again and its result stored with composer.n0 when navController
                // or dispatcher changed, or when the slot holds k.a; otherwise the cached builder
                // is reused.
                if (inputsChanged || builder == k.a) {
                    builder = mr.a_2(navController, dispatcher)
                    composer.n0(builder)
                }
                r_2.q(n_2.g, navController, route, builder as uj0.c_2, composer, 6, 0)
            } else {
                composer.W()
            }
            // This runs after both branches, and kz.a_2 receives the original changed, not a
            // derived mask.
            val scope = composer.t()
            if (scope != null) {
                scope.d = kz.a_2(changed, 16)
            }
        }

        @JvmStatic
        fun edgeGradientOverlay(modifier: q_2?, composer: o_2, changed: Int) {
            composer.e0(-594220372)
            // Or-ing in 6 forces bits 1 and 2 on, so only bit 0 of changed matters below. changed
            // 0 gives dirty 6, where (6 and 3) is 2 and the check is false; changed 1 gives 7,
            // where (7 and 3) is 3 and it is true.
            val dirty = changed or 6
            val restartModifier: q_2?
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                val fillModifier = k2_2.c
                val baseColor = s_2.b
                val endColor = s_2.g
                // Shaded at both edges, clear in the middle
                val colors = arrayOf(
                    s_2(s_2.b(0.3f, baseColor)),
                    s_2(s_2.b(0.2f, baseColor)),
                    s_2(s_2.b(0.1f, baseColor)),
                    s_2(endColor),
                    s_2(endColor),
                    s_2(endColor),
                    s_2(endColor),
                    s_2(s_2.b(0.1f, baseColor)),
                    s_2(s_2.b(0.2f, baseColor)),
                    s_2(s_2.b(0.3f, baseColor)),
                    s_2(s_2.b(0.3f, baseColor))
                )
                // The list holds eleven stops: three baseColor stops at 0.3f, 0.2f and 0.1f, four
                // endColor stops, then 0.1f, 0.2f and two 0.3f stops, so the ending edge has one
                // stop more than the start. The gradient is drawn on k2_2.c and never on the
                // modifier parameter.
                i0.s_2.a(x_2.g(fillModifier, p2.i0_2.c(6, m_2.y(colors)), null, 6), composer, 0)
                restartModifier = n_2.g
            } else {
                composer.W()
                // The modifier parameter reaches h10.a_2 only when the body is skipped; when the
                // body runs, n_2.g goes in its place.
                restartModifier = modifier
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = h10.a_2(restartModifier, changed, 13)
            }
        }

        @JvmStatic
        fun fontEditorTabs(
            state: er.o_2,
            onFontRoleClick: uj0.c_2,
            onDismissDialog: uj0.a_2,
            onFontItemClick: uj0.e_2,
            onUpgradeClick: uj0.c_2,
            onThemeSelect: uj0.c_2,
            onTextStyleSelect: uj0.c_2,
            onColorPresetClick: uj0.c_2,
            onCustomColorClick: uj0.e_2,
            onDismissColorPickerDialog: uj0.a_2,
            onSubmitColorPickerDialog: uj0.e_2,
            composer: o_2,
            changed: Int,
            changed1: Int
        ) {
            composer.e0(899759361)
            // Parameter n owns bits 3n+1 to 3n+3 of changed. When the caller left that slot zero,
            // it gets the higher value (4 for state, 32 for onFontRoleClick and so on) if
            // composer.g or composer.i returns true, and the lower value otherwise.
            var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onFontRoleClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onDismissDialog)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onFontItemClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(onUpgradeClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onThemeSelect)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onTextStyleSelect)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onColorPresetClick)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onCustomColorClick)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onDismissColorPickerDialog)) 536870912 else 268435456)
            }
            // Ten parameters fill changed up to mask 0x30000000, so onSubmitColorPickerDialog
            // takes the first slot of changed1 under the same 4-or-2 rule.
            val dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composer.i(onSubmitColorPickerDialog)) 4 else 2)
            } else {
                changed1
            }
            // Mask 0x12492493 keeps bit 0, bit 1 and the lowest bit of slots 1 to 9, and the check
            // is false only when the masked value equals 0x12492492 and changed1's low bits equal
            // 2. Example: if composer.i(onFontRoleClick) is true, slot 1 holds 32 and bit 16 is
            // clear, so the compare fails and the body runs.
            if (composer.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
                // The page-count lambda from f1.j_2 is rebuilt only when state's slot reads
                // exactly 4 or the slot holds k.a. A caller-set value of 2 keeps a lambda built
                // around an earlier state.
                val stateChanged = (dirty and 0xe) == 4
                var pageCount = composer.O()
                val empty = k.a
                if (stateChanged || pageCount == empty) {
                    pageCount = f1.j_2(23, state)
                    composer.n0(pageCount)
                }
                val pagerState = b0_2.b(0, pageCount as uj0.a_2, composer, 0, 3)
                val selectedTab = (pagerState.d.y as a1_2).m()
                gn0.d_2.a.b(k1.a_2.i(selectedTab, "selectedTabIndex: "))
                // The scope from p_2.o is created only while its slot holds k.a and is reused
                // afterwards; it goes to the tab lambda together with pagerState.
                var scopeHolder = composer.O()
                if (scopeHolder == empty) {
                    scopeHolder = p_2.o(composer)
                    composer.n0(scopeHolder)
                }
                val coroutineScope = scopeHolder as lk0.y_2
                // selectedTab is read from pagerState once, and that same index goes both to r_2.o
                // and into the tab lambda l.
                r_2.o(
                    selectedTab, k2_2.p(n_2.g), (composer.k(p1.w_2.a) as v_2).f, 0L, null, null,
                    c2.f_2.d(-1497372124, l(state, selectedTab, coroutineScope, pagerState, 17), composer),
                    composer, 1572912, 56
                )
                // Here the page count is state.c.size, read directly, whereas pagerState got its
                // count through the cached lambda. The content lambda from hr.a_2 receives all
                // eleven arguments.
                s0_2.a(
                    pagerState, k2_2.c, null, null, state.c.size, 0.0f, null, null, false, null, null, null, null,
                    c2.f_2.d(
                        212943042,
                        hr.a_2(
                            state, onFontRoleClick, onDismissDialog, onFontItemClick, onUpgradeClick,
                            onThemeSelect, onTextStyleSelect, onColorPresetClick, onCustomColorClick,
                            onDismissColorPickerDialog, onSubmitColorPickerDialog
                        ),
                        composer
                    ),
                    composer, 100663344, 16108
                )
            } else {
                composer.W()
            }
            val scope = composer.t()
            if (scope != null) {
                // hr.b_2 gets the raw changed and changed1, not dirty and dirty1.
                scope.d = hr.b_2(
                    state, onFontRoleClick, onDismissDialog, onFontItemClick, onUpgradeClick, onThemeSelect,
                    onTextStyleSelect, onColorPresetClick, onCustomColorClick, onDismissColorPickerDialog,
                    onSubmitColorPickerDialog, changed, changed1
                )
            }
        }

        @JvmStatic
        fun appNavHost(
            appState: xe0.b_2,
            modifier: q_2?,
            startDestination: TopLevelDestination,
            viewModel: ve0.q_2?,
            composer: o_2,
            changed: Int
        ) {
            composer.e0(-2079933958)
            // Only appState and startDestination are checked: composer.g(appState) picks 4 or 2,
            // and composer.e on the ordinal picks 256 or 128. The bits 0x30 and 0x400 for modifier
            // and viewModel are always set.
            val dirty = changed or (if (composer.g(appState)) 4 else 2) or 0x30 or
                (if (composer.e(startDestination.ordinal)) 256 else 128) or 0x400
            val resolvedModifier: q_2?
            val resolvedViewModel: ve0.q_2?
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.Y()
                // When bit 0 of changed is set and composer.B() is false, the passed modifier and
                // viewModel are kept. Otherwise a ve0.q_2 is obtained through rh.l.E from the
                // activity, its extras and the em0.b_2 scope, and the modifier becomes n_2.g.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.W()
                    resolvedModifier = modifier
                    resolvedViewModel = viewModel
                } else {
                    val activity = bk0.v_2.n(composer.k(l0_2.b) as Context)
                    val extras = j0_2.w(activity)
                    val koinScope = em0.b_2.a(composer)
                    resolvedViewModel = rh.l.E(
                        f0_2.a(ve0.q_2::class.java), activity.l(), null, extras, null, koinScope, null
                    ) as ve0.q_2
                    resolvedModifier = n_2.g
                }
                composer.s()
                // When the branch above kept the parameters, viewModel must be non-null, or this
                // !! throws NullPointerException.
                val uiStateFlow = resolvedViewModel!!.J
                val uiState = j0_2.o(b1_2(uiStateFlow), composer)
                val navController = appState.a
                ga.w_2.h(resolvedViewModel, navController, composer, 0)
                val route = NavigationSuiteScreenRoute(startDestination)
                // As in loginNavHost, te0.a_2 is called again when navController or the view model
                // changed, or when the slot holds k.a.
                val inputsChanged = composer.i(navController) or composer.i(resolvedViewModel)
                var builder = composer.O()
                if (inputsChanged || builder == k.a) {
                    builder = te0.a_2(navController, resolvedViewModel)
                    composer.n0(builder)
                }
                r_2.q(resolvedModifier, navController, route, builder as uj0.c_2, composer, 6, 0)
                // d40.d_2.d is called after r_2.q only while the ui state's a is true. Each branch
                // passes its own key to composer.c0 before the shared composer.r(false).
                if ((uiState.value as ve0.p_2).a) {
                    composer.c0(181345927)
                    d40.d_2.d(null, composer, 0)
                } else {
                    composer.c0(179473992)
                }
                composer.r(false)
            } else {
                composer.W()
                resolvedModifier = modifier
                resolvedViewModel = viewModel
            }
            val scope = composer.t()
            if (scope != null) {
                // r1.j_2 receives the resolved modifier and view model rather than the parameters.
                scope.d = r1.j_2(appState, resolvedModifier, startDestination, resolvedViewModel, changed, 6)
            }
        }

        @JvmStatic
        fun addSuppressedException(e1: Throwable, exception: Throwable) {
            // The identity check keeps a throwable from being added as suppressed to itself, which
            // Throwable.addSuppressed rejects with IllegalArgumentException.
            if (e1 !== exception) {
                val apiVersion = oj0.a_2.a
                // When oj0.a_2.a is null or at least 19, Throwable.addSuppressed is used.
                // Otherwise the function in nj0.a_2.a is invoked, and nothing is recorded if that
                // function is null.
                if (apiVersion == null || apiVersion >= 19) {
                    e1.addSuppressed(exception)
                    return
                }
                nj0.a_2.a?.invoke(e1, exception)
            }
        }

        @JvmStatic
        fun appendPlaceholders(i: Int, builder: StringBuilder) {
            // For example, i = 3 appends ?,?,? with no trailing comma, and zero or negative i
            // appends nothing.
            for (index in 0 until i) {
                builder.append("?")
                if (index < i - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkArgumentType(
            value: TypedValue?,
            type: k0_2?,
            expectedType: k0_2?,
            valueType: String?,
            foundType: String?
        ): k0_2? {
            // A mismatch is decided by identity, not equality. When it throws, value must be
            // non-null, because its data is appended to the message.
            if (type != null && type !== expectedType) {
                throw XmlPullParserException(
                    pj.d_2.o("Type is ", valueType, " but found ", foundType, ": ").append(value!!.data).toString()
                )
            }
            // With a null type the expected one is returned; a non-null type has already passed
            // the check above and is returned as it is.
            if (type == null) {
                return expectedType
            }
            return type
        }

        @JvmStatic
        fun describeValue(value: Any, s: String?): String {
            // A null s prints as the text null, so describeValue(5, null) gives "null value: 5".
            return s + " value: " + value
        }

        @JvmStatic
        fun colorToRgbaString(i: Int): String {
            // Alpha is scaled to 0..1 and printed with three decimals, and Locale.US keeps the
            // decimal point a dot. Example: 0x80FF0000 has alpha 128, 128 / 255.0 = 0.50196,
            // giving rgba(255,0,0,0.502).
            val args = arrayOf<Any>(Color.red(i), Color.green(i), Color.blue(i), Color.alpha(i) / 255.0)
            val sdkVersion = d7.a0_2.a
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
        }

        // Shifts or shrinks the first range to account for removing the second one.
        @JvmStatic
        fun constrainSize(min: Long, max: Long): Long {
            var width = o0_2.g(min)
            var height = o0_2.f(min)

            // This branch needs both o0_2.g(max) < o0_2.f(min) and o0_2.g(min) < o0_2.f(max).
            // Inside it, o0_2.a tried in each argument order chooses among three adjustments.
            if (o0_2.g(max) < o0_2.f(min) && o0_2.g(min) < o0_2.f(max)) {
                if (o0_2.a(max, min)) {
                    width = o0_2.g(max)
                    height = width
                } else if (o0_2.a(min, max)) {
                    height -= o0_2.e(max)
                } else {
                    val otherStart = o0_2.g(max)
                    // In the last case, height becomes o0_2.g(max) when width is at least
                    // o0_2.f(max) or below o0_2.g(max); otherwise width moves to o0_2.g(max) and
                    // height drops by o0_2.e(max).
                    if (width >= o0_2.f(max) || otherStart > width) {
                        height = o0_2.g(max)
                    } else {
                        width = o0_2.g(max)
                        height -= o0_2.e(max)
                    }
                }
            } else if (height > o0_2.g(max)) {
                width -= o0_2.e(max)
                height -= o0_2.e(max)
            }

            return u3.f0_2.b(width, height)
        }

        // Murmur3 mixing step for a 32-bit key.
        @JvmStatic
        fun scrambleHash(i: Int): Int = (Integer.rotateLeft((i * -862048943L).toInt(), 15) * 461845907L).toInt()

        /**
         * getChildAt returns null for an index outside 0 until childCount, and that null becomes
         * an IndexOutOfBoundsException whose message holds i and the current childCount.
         */
        @JvmStatic
        fun getChildAtOrThrow(group: ViewGroup, i: Int): View = group.getChildAt(i)
            ?: throw IndexOutOfBoundsException(pj.d_2.n(i, "Index: ", ", Size: ").append(group.childCount).toString())

        @JvmStatic
        fun rememberPlayer(composer: o_2): e10.b_2 {
            val updateInterval = ek0.b_2.f(30, ek0.h_2.q(1, ek0.d_2.SECONDS))
            val context = composer.k(l0_2.b) as Context
            val contextChanged = composer.g(context)
            var factory = composer.O()
            val empty = k.a
            // The factory is rebuilt when context changes, but the holder below is made only while
            // its slot holds k.a, so a later factory never replaces an existing player.
            if (contextChanged || factory == empty) {
                factory = cg0.e_2(context, 1)
                composer.n0(factory)
            }
            val createPlayer = factory as uj0.a_2
            var scopeHolder = composer.O()
            if (scopeHolder == empty) {
                scopeHolder = p_2.o(composer)
                composer.n0(scopeHolder)
            }
            val coroutineScope = scopeHolder as lk0.y_2
            var playerHolder = composer.O()
            if (playerHolder == empty) {
                // createPlayer's result is cast to ExoPlayer, so a factory that returns anything
                // else throws ClassCastException.
                playerHolder = e10.b_2(createPlayer.invoke() as ExoPlayer, coroutineScope, updateInterval)
                composer.n0(playerHolder)
            }
            val player = playerHolder as e10.b_2
            val playerChanged = composer.i(player)
            var disposeEffect = composer.O()
            // The effect from a0.d0_2 captures this player and is rebuilt whenever
            // composer.i(player) is true; p_2.d receives both.
            if (playerChanged || disposeEffect == empty) {
                disposeEffect = a0.d0_2(26, player)
                composer.n0(disposeEffect)
            }
            p_2.d(player, disposeEffect as uj0.c_2, composer)
            return player
        }

        @JvmStatic
        fun stackTraceToString(e1: Throwable): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            // printStackTrace writes the causes and suppressed exceptions too, and the flush makes
            // sure all of it has reached sw before it is read.
            e1.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        @JvmStatic
        fun invokeCoroutine(
            coroutine: qk0.q_2,
            alwaysRethrow: Boolean,
            receiver: qk0.q_2,
            block: uj0.e_2
        ): Any? {
            val result: Any? = try {
                // A block that is an lj0.a_2 is invoked directly with receiver and coroutine; any
                // other block goes through b_2.D with the same two values.
                if (block !is lj0.a_2) {
                    com.facebook.imagepipeline.nativecode.b_2.D(block, receiver, coroutine)
                } else {
                    block.invoke(receiver, coroutine)
                }
            } catch (e: DispatchException) {
                // The cause is handed to coroutine.R wrapped in lk0.s_2 and then thrown, so this
                // path never returns.
                val cause = e.g
                coroutine.R(lk0.s_2(cause, false))
                throw cause
            } catch (e: Throwable) {
                // Any other throwable becomes an lk0.s_2 result and goes through the same
                // completion path as a normal value.
                lk0.s_2(e, false)
            }

            val suspended = kj0.a_2.COROUTINE_SUSPENDED
            // COROUTINE_SUSPENDED is returned as it is, and so is the case where coroutine.S
            // answers lk0.a0_2.e.
            if (result !== suspended) {
                val state = coroutine.S(result)
                if (state !== lk0.a0_2.e) {
                    coroutine.p0()
                    // A failed state throws its cause, with one exception. When alwaysRethrow is
                    // false and the cause is a TimeoutCancellationException whose g is this
                    // coroutine, the block's own result decides: its cause is thrown if it failed,
                    // and otherwise it is returned.
                    if (state is lk0.s_2) {
                        if (!alwaysRethrow) {
                            val cause = state.a
                            if (cause is TimeoutCancellationException && cause.g === coroutine) {
                                if (result is lk0.s_2) {
                                    throw result.a
                                }
                                return result
                            }
                        }
                        throw state.a
                    }
                    // A state that did not fail is passed through lk0.a0_2.K before it is
                    // returned.
                    return lk0.a0_2.K(state)
                }
            }
            return suspended
        }

        @JvmStatic
        fun findViewByIdRecursive(view: View?, viewId: Int): View? {
            // A null view or a view that is not a ViewGroup yields null, and the group itself is
            // never matched, only its children.
            if (view !is ViewGroup) return null

            val childCount = view.childCount
            for (index in 0 until childCount) {
                // findViewById checks each child and its descendants, so children are tried in
                // index order and the first whose subtree has viewId wins.
                val found: View? = view.getChildAt(index).findViewById<View>(viewId)
                if (found != null) {
                    return found
                }
            }

            return null
        }

        @JvmStatic
        fun animateSearchOpen(dialogView: b_2) {
            val logger = gn0.d_2.a
            logger.b("focusSearch")
            val listener = dialogView.listener
            if (listener != null) {
                // The listener must be a d0_2 whose g is a GiphyDialogFragment, or these casts
                // throw ClassCastException.
                val fragment = (listener as d0_2).g as GiphyDialogFragment
                logger.b("animateToOpen")
                val animator = fragment.f1
                // setFloatValues replaces any earlier range, so the animator runs from the
                // fragment's current Z0 down to 0.0f.
                animator.setFloatValues(fragment.Z0, 0.0f)
                animator.start()
            }

            val selectorView = dialogView.mediaSelectorView
            // This call happens whether or not a listener was set.
            if (selectorView != null) {
                selectorView.n(true)
            }
        }

        @JvmStatic
        fun updateSearchState(dialogView: b_2, searchTerm: String?, forceQuery: Boolean) {
            // Null and empty are treated alike: the back button is gone for both and visible for
            // any other text.
            val isEmpty = searchTerm == null || searchTerm.isEmpty()
            val backButton: ImageView? = dialogView.searchBackButton
            if (backButton != null) {
                backButton.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }

            // Typing into emoji content switches it to gif before the checks below run; a null or
            // empty term leaves emoji as it is.
            if (dialogView.contentType == pj.b_2.emoji && (searchTerm?.length ?: 0) > 0) {
                dialogView.contentType = pj.b_2.gif
                h_2.y(dialogView)
            }

            val isText = dialogView.contentType == pj.b_2.text
            // The query is skipped only for text content in Create state with a non-empty term and
            // forceQuery false. Example: "hi" in that state skips it, and the same call with
            // forceQuery true runs it.
            if (!isText || dialogView.textState != wj.a0_2.Create || searchTerm == null || searchTerm.isEmpty() || forceQuery) {
                t80.a_2.x(dialogView, searchTerm)
            }

            // For an empty term, animateSearchOpen runs only when the keyboard state is OPEN, and
            // the selector gets a flag matching that state.
            if (searchTerm == null || searchTerm.isEmpty()) {
                if (dialogView.pKeyboardState == wj.b0_2.OPEN) {
                    animateSearchOpen(dialogView)
                }

                val selectorView = dialogView.mediaSelectorView
                if (selectorView != null) {
                    val keyboardOpen = dialogView.pKeyboardState == wj.b0_2.OPEN
                    selectorView.p(keyboardOpen)
                }
            }
        }

        @JvmStatic
        fun writeBundleField(parcel: Parcel, i: Int, bundle: Bundle?) {
            // A null value writes nothing at all, not even a header, and the other field writers
            // below follow the same rule.
            if (bundle == null) return
            val pos = writeHeaderStart(parcel, i)
            parcel.writeBundle(bundle)
            writeHeaderEnd(parcel, pos)
        }

        @JvmStatic
        fun writeByteArrayField(parcel: Parcel, i: Int, b: ByteArray?) {
            if (b == null) return
            val pos = writeHeaderStart(parcel, i)
            parcel.writeByteArray(b)
            writeHeaderEnd(parcel, pos)
        }

        @JvmStatic
        fun writeBinderField(parcel: Parcel, i: Int, binder: IBinder?) {
            if (binder == null) return
            val pos = writeHeaderStart(parcel, i)
            parcel.writeStrongBinder(binder)
            writeHeaderEnd(parcel, pos)
        }

        @JvmStatic
        fun writeParcelableField(parcel: Parcel, i: Int, list: Parcelable?, i2: Int) {
            if (list == null) return
            val pos = writeHeaderStart(parcel, i)
            // i2 is passed as the flags to writeToParcel.
            list.writeToParcel(parcel, i2)
            writeHeaderEnd(parcel, pos)
        }

        @JvmStatic
        fun writeHeaderShort(parcel: Parcel, i: Int, i2: Int) {
            // Puts i in the low 16 bits and i2 in the high 16, with no length slot; for example, i
            // = 3 and i2 = 8 write 0x00080003. i must stay below 0x10000 for the two halves to
            // stay apart.
            parcel.writeInt(i or (i2 shl 16))
        }

        @JvmStatic
        fun writeStringField(parcel: Parcel, i: Int, s: String?) {
            if (s == null) return
            val pos = writeHeaderStart(parcel, i)
            parcel.writeString(s)
            writeHeaderEnd(parcel, pos)
        }

        @JvmStatic
        fun writeStringArrayField(parcel: Parcel, i: Int, strings: Array<String?>?) {
            if (strings == null) return
            val pos = writeHeaderStart(parcel, i)
            parcel.writeStringArray(strings)
            writeHeaderEnd(parcel, pos)
        }

        @JvmStatic
        fun writeStringList(parcel: Parcel, i: Int, list: List<String?>?) {
            if (list == null) return
            val pos = writeHeaderStart(parcel, i)
            parcel.writeStringList(list)
            writeHeaderEnd(parcel, pos)
        }

        @JvmStatic
        fun writeParcelableList(parcel: Parcel, i: Int, list: List<Parcelable?>?) {
            if (list == null) return
            val pos = writeHeaderStart(parcel, i)
            val size = list.size
            // The body is the element count, then, for each element, either 0 for null or a byte
            // length followed by the element's bytes.
            parcel.writeInt(size)
            for (j in 0..size - 1) {
                val parcelable = list[j]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val pos2 = parcel.dataPosition()
                    // This 1 is overwritten: after writeToParcel the position goes back to pos2,
                    // the byte count is written there, and the position returns to endPos.
                    // Example: pos2 40 and startPos 44 with an element ending at 64 leave 20 at
                    // offset 40.
                    parcel.writeInt(1)
                    val startPos = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, 0)
                    val endPos = parcel.dataPosition()
                    parcel.setDataPosition(pos2)
                    parcel.writeInt(endPos - startPos)
                    parcel.setDataPosition(endPos)
                }
            }
            writeHeaderEnd(parcel, pos)
        }

        @JvmStatic
        fun writeIntegerList(parcel: Parcel, i: Int, list: List<Int?>?) {
            if (list == null) return
            val pos = writeHeaderStart(parcel, i)
            val size = list.size
            parcel.writeInt(size)
            for (j in 0..size - 1) {
                // A null element makes !! throw NullPointerException after the header and size are
                // already written.
                parcel.writeInt(list[j]!!)
            }
            writeHeaderEnd(parcel, pos)
        }

        @JvmStatic
        fun writeParcelableArray(
            parcel: Parcel,
            i: Int,
            parcelables: Array<Parcelable?>?,
            i2: Int
        ) {
            if (parcelables == null) return
            val pos = writeHeaderStart(parcel, i)
            val size = parcelables.size
            parcel.writeInt(size)
            for (j in parcelables.indices) {
                val parcelable = parcelables[j]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val pos2 = parcel.dataPosition()
                    parcel.writeInt(1)
                    val startPos = parcel.dataPosition()
                    // Unlike writeParcelableList, which passes 0, this passes i2 as the flags to
                    // each writeToParcel.
                    parcelable.writeToParcel(parcel, i2)
                    val endPos = parcel.dataPosition()
                    parcel.setDataPosition(pos2)
                    parcel.writeInt(endPos - startPos)
                    parcel.setDataPosition(endPos)
                }
            }
            writeHeaderEnd(parcel, pos)
        }

        // Writes a field header with a placeholder length and returns where the field's data starts.
        @JvmStatic
        fun writeHeaderStart(parcel: Parcel, i: Int): Int {
            // -0x10000 is 0xFFFF0000, so the high 16 bits are all set and i gives the low 16; the
            // 0 that follows is the length slot.
            parcel.writeInt(i or -0x10000)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Fills in the length placeholder written by writeHeaderStart.
        @JvmStatic
        fun writeHeaderEnd(parcel: Parcel, i: Int) {
            val pos = parcel.dataPosition()
            // i is the position returned by writeHeaderStart, so i - 4 is the length slot, and the
            // length leaves out both header ints. Example: data from 108 to 140 writes 32 at 104,
            // then the position returns to 140.
            parcel.setDataPosition(i - 4)
            parcel.writeInt(pos - i)
            parcel.setDataPosition(pos)
        }

    }
}
