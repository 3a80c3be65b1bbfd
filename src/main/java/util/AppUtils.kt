@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package util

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
import app.ui.compose4.s0_2
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import o0.b0_2
import o9.k0_2
import kotlinx.coroutines.flow.StateFlow
import org.xmlpull.v1.XmlPullParserException
import app.util3.j0_2
import u3.o0_2
import app.media.picker.d0_2
import app.util5.b_2
import app.util5.h_2
import app.compose.lowered.BoxKt
import androidx.compose.runtime.Composer
import app.compose.lowered.EffectsKt
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.platform.LocalContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber
import app.compose.lowered.MaterialThemeKt
import androidx.navigation.Navigator
import androidx.compose.foundation.background
import kotlinx.coroutines.flow.asStateFlow
import kotlin.time.DurationUnit

abstract class AppUtils {
    abstract fun resolveValue(): Any?

    abstract fun copyWithCallback(path: String, callback: Function1<Any?, Any?>): AppUtils

    companion object {
        @JvmStatic
        fun loginNavHost(changed: Int, composer: Composer) {
            composer.startRestartGroup(2125291823)
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val navController = com.facebook.imagepipeline.nativecode.b_2.w(arrayOf<Navigator<*>>(), composer)
                val dispatcherOwner = j_2.a(composer)
                // With no owner found, the dispatcher is null and is still passed to the builder.
                val dispatcher = if (dispatcherOwner != null) dispatcherOwner.b() else null
                val route = LoginScreenRoute
                val inputsChanged = composer.changedInstance(navController) or composer.changedInstance(dispatcher)
                var builder = composer.rememberedValue()
                // The builder is rebuilt when navController or dispatcher reads as changed, or
                // while the slot still holds the empty marker k.a. Otherwise the stored one is
                // reused.
                if (inputsChanged || builder == Composer.Empty) {
                    builder = mr.a_2(navController, dispatcher)
                    composer.updateRememberedValue(builder)
                }
                r_2.q(Modifier, navController, route, builder as Function1<Any?, Any?>, composer, 6, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(kz.a_2(changed, 16))
            }
        }

        @JvmStatic
        fun edgeGradientOverlay(modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-594220372)
            // OR-ing 6 fills the modifier slot, so (dirty and 3) differs from 2 only through bit 0
            // of changed. The modifier argument never triggers the body.
            val dirty = changed or 6
            val restartModifier: Modifier?
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val fillModifier = Modifier.fillMaxSize()
                val baseColor = androidx.compose.ui.graphics.Color.Black.value.toLong()
                val endColor = androidx.compose.ui.graphics.Color.Transparent.value.toLong()
                // Shaded at both edges, clear in the middle
                val colors = arrayOf(
                    androidx.compose.ui.graphics.Color((androidx.compose.ui.graphics.Color(baseColor.toULong()).copy(alpha = 0.3f).value.toLong()).toULong()),
                    androidx.compose.ui.graphics.Color((androidx.compose.ui.graphics.Color(baseColor.toULong()).copy(alpha = 0.2f).value.toLong()).toULong()),
                    androidx.compose.ui.graphics.Color((androidx.compose.ui.graphics.Color(baseColor.toULong()).copy(alpha = 0.1f).value.toLong()).toULong()),
                    androidx.compose.ui.graphics.Color(endColor.toULong()),
                    androidx.compose.ui.graphics.Color(endColor.toULong()),
                    androidx.compose.ui.graphics.Color(endColor.toULong()),
                    androidx.compose.ui.graphics.Color(endColor.toULong()),
                    androidx.compose.ui.graphics.Color((androidx.compose.ui.graphics.Color(baseColor.toULong()).copy(alpha = 0.1f).value.toLong()).toULong()),
                    androidx.compose.ui.graphics.Color((androidx.compose.ui.graphics.Color(baseColor.toULong()).copy(alpha = 0.2f).value.toLong()).toULong()),
                    androidx.compose.ui.graphics.Color((androidx.compose.ui.graphics.Color(baseColor.toULong()).copy(alpha = 0.3f).value.toLong()).toULong()),
                    androidx.compose.ui.graphics.Color((androidx.compose.ui.graphics.Color(baseColor.toULong()).copy(alpha = 0.3f).value.toLong()).toULong())
                )
                // The 0.3 stop appears once at the start and twice at the end, so the two edges
                // are not mirror images.
                BoxKt.Box(fillModifier.background(p2.i0_2.c(6, listOf(*colors)), null), composer, 0)
                // The passed modifier is never applied to the drawn box, and after the body runs
                // the restart lambda receives n_2.g instead of it.
                restartModifier = Modifier
            } else {
                composer.skipToGroupEnd()
                restartModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(h10.a_2(restartModifier, changed, 13))
            }
        }

        @JvmStatic
        fun fontEditorTabs(
            state: er.o_2,
            onFontRoleClick: Function1<Any?, Any?>,
            onDismissDialog: Function0<Any?>,
            onFontItemClick: Function2<Any?, Any?, Any?>,
            onUpgradeClick: Function1<Any?, Any?>,
            onThemeSelect: Function1<Any?, Any?>,
            onTextStyleSelect: Function1<Any?, Any?>,
            onColorPresetClick: Function1<Any?, Any?>,
            onCustomColorClick: Function2<Any?, Any?, Any?>,
            onDismissColorPickerDialog: Function0<Any?>,
            onSubmitColorPickerDialog: Function2<Any?, Any?, Any?>,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestartGroup(899759361)
            // Each parameter owns a 3-bit slot. A slot the caller already filled is kept.
            // Otherwise the argument is compared, and the slot gets the 'changed' value (4, 32,
            // 256, ...) or the 'same' value (2, 16, 128, ...).
            var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFontRoleClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismissDialog)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFontItemClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onUpgradeClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onThemeSelect)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTextStyleSelect)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onColorPresetClick)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCustomColorClick)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismissColorPickerDialog)) 536870912 else 268435456)
            }
            // Ten 3-bit slots plus bit 0 use 31 bits, so the eleventh parameter starts a second
            // mask at slot 0.
            val dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composer.changedInstance(onSubmitColorPickerDialog)) 4 else 2)
            } else {
                changed1
            }
            // 306783378 is the sum of the ten 'same' values, 2+16+128+...+268435456, and the mask
            // keeps only bit 0 and those bits. The second argument is false only when bit 0 is
            // clear, all ten slots say same, and dirty1 reads 2 in its low bits.
            if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2, dirty and 1)) {
                // 4 in the state slot means changed, which forces the page-count lambda to be
                // rebuilt.
                val stateChanged = (dirty and 0xe) == 4
                var pageCount = composer.rememberedValue()
                val empty = Composer.Empty
                if (stateChanged || pageCount == empty) {
                    pageCount = f1.j_2(23, state)
                    composer.updateRememberedValue(pageCount)
                }
                val pagerState = b0_2.b(0, pageCount as Function0<Any?>, composer, 0, 3)
                val selectedTab = (pagerState.d.y as MutableIntState).m()
                // This logs on every run of the body, not only when the tab changes.
                Timber.d(k1.a_2.i(selectedTab, "selectedTabIndex: "))
                var scopeHolder = composer.rememberedValue()
                // The scope has no inputs, so it is created once and then kept.
                if (scopeHolder == empty) {
                    scopeHolder = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeHolder)
                }
                val coroutineScope = scopeHolder as CoroutineScope
                r_2.o(
                    selectedTab, Modifier.wrapContentHeight(), (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).secondary.value.toLong(), 0L, null, null,
                    composableLambda(composer, -1497372124, true, l(state, selectedTab, coroutineScope, pagerState, 17)),
                    composer, 1572912, 56
                )
                s0_2.a(
                    pagerState, Modifier.fillMaxSize(), null, null, state.c.size, 0.0f, null, null, false, null, null, null, null,
                    composableLambda(composer, 212943042, true, hr.a_2(
                            state, onFontRoleClick, onDismissDialog, onFontItemClick, onUpgradeClick,
                            onThemeSelect, onTextStyleSelect, onColorPresetClick, onCustomColorClick,
                            onDismissColorPickerDialog, onSubmitColorPickerDialog
                        )),
                    composer, 100663344, 16108
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(hr.b_2(
                    state, onFontRoleClick, onDismissDialog, onFontItemClick, onUpgradeClick, onThemeSelect,
                    onTextStyleSelect, onColorPresetClick, onCustomColorClick, onDismissColorPickerDialog,
                    onSubmitColorPickerDialog, changed, changed1
                ))
            }
        }

        @JvmStatic
        fun appNavHost(
            appState: xe0.b_2,
            modifier: Modifier?,
            startDestination: TopLevelDestination,
            viewModel: ve0.q_2?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-2079933958)
            // 0x30 and 0x400 always set the 'same' bit for modifier and viewModel. Only appState,
            // startDestination and bit 0 can make the 0x493 check differ from 1170
            // (2+16+128+1024).
            val dirty = changed or (if (composer.changed(appState)) 4 else 2) or 0x30 or
                (if (composer.changed(startDestination.ordinal)) 256 else 128) or 0x400
            val resolvedModifier: Modifier?
            val resolvedViewModel: ve0.q_2?
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                composer.startDefaults()
                // Unless bit 0 of changed is set and B() returns false, the passed modifier and
                // viewModel are discarded. The modifier becomes n_2.g and a view model is resolved
                // for the activity.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    resolvedModifier = modifier
                    resolvedViewModel = viewModel
                } else {
                    val activity = bk0.v_2.n(composer.consume(LocalContext) as Context)
                    val extras = j0_2.w(activity)
                    val koinScope = em0.b_2.a(composer)
                    resolvedViewModel = rh.l.E(
                        Reflection.getOrCreateKotlinClass(ve0.q_2::class.java), activity.l(), null, extras, null, koinScope, null
                    ) as ve0.q_2
                    resolvedModifier = Modifier
                }
                composer.endDefaults()
                // The !! throws if the first branch kept a null viewModel.
                val uiStateFlow = resolvedViewModel!!.J
                val uiState = j0_2.o(uiStateFlow.asStateFlow(), composer)
                val navController = appState.a
                ga.w_2.h(resolvedViewModel, navController, composer, 0)
                val route = NavigationSuiteScreenRoute(startDestination)
                val inputsChanged = composer.changedInstance(navController) or composer.changedInstance(resolvedViewModel)
                var builder = composer.rememberedValue()
                if (inputsChanged || builder == Composer.Empty) {
                    builder = te0.a_2(navController, resolvedViewModel)
                    composer.updateRememberedValue(builder)
                }
                r_2.q(resolvedModifier, navController, route, builder as Function1<Any?, Any?>, composer, 6, 0)
                if ((uiState.value as ve0.p_2).a) {
                    // Both branches open a group with c0 under different keys and share the single
                    // r(false) below, so any new branch must also call c0 exactly once.
                    composer.startReplaceGroup(181345927)
                    d40.d_2.d(null, composer, 0)
                } else {
                    composer.startReplaceGroup(179473992)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedViewModel = viewModel
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures the resolved modifier and view model rather than the
                // caller's, together with the original changed.
                scope.updateScope(r1.j_2(appState, resolvedModifier, startDestination, resolvedViewModel, changed, 6))
            }
        }

        @JvmStatic
        fun addSuppressedException(e1: Throwable, exception: Throwable) {
            // Throwable.addSuppressed rejects a throwable suppressing itself, so that case is
            // skipped.
            if (e1 !== exception) {
                val apiVersion = oj0.a_2.a
                // A null version counts as new enough. Below 19 the fallback in nj0.a_2.a is used,
                // and if that is null the exception is dropped.
                if (apiVersion == null || apiVersion >= 19) {
                    e1.addSuppressed(exception)
                    return
                }
                nj0.a_2.a?.invoke(e1, exception)
            }
        }

        @JvmStatic
        fun appendPlaceholders(i: Int, builder: StringBuilder) {
            // Commas go only between items: 3 gives "?,?,?", and 0 or a negative count appends
            // nothing.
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
            // Types are compared by identity, and a null type adopts expectedType. value must be
            // non-null when the types differ, since its data goes into the message.
            if (type != null && type !== expectedType) {
                throw XmlPullParserException(
                    pj.d_2.o("Type is ", valueType, " but found ", foundType, ": ").append(value!!.data).toString()
                )
            }
            if (type == null) {
                return expectedType
            }
            return type
        }

        @JvmStatic
        fun describeValue(value: Any, s: String?): String {
            return s + " value: " + value
        }

        @JvmStatic
        fun colorToRgbaString(i: Int): String {
            // Alpha becomes a fraction with three decimals. Alpha 128 gives 128/255 = 0.502, so
            // 0x80FF0000 prints rgba(255,0,0,0.502).
            val args = arrayOf<Any>(Color.red(i), Color.green(i), Color.blue(i), Color.alpha(i) / 255.0)
            val sdkVersion = d7.a0_2.a
            // Locale.US keeps the decimal separator a dot whatever the device locale.
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
        }

        // Shifts or shrinks the first range to account for removing the second one.
        @JvmStatic
        fun constrainSize(min: Long, max: Long): Long {
            var width = o0_2.g(min)
            var height = o0_2.f(min)

            if (o0_2.g(max) < o0_2.f(min) && o0_2.g(min) < o0_2.f(max)) {
                if (o0_2.a(max, min)) {
                    width = o0_2.g(max)
                    height = width
                } else if (o0_2.a(min, max)) {
                    height -= o0_2.e(max)
                } else {
                    val otherStart = o0_2.g(max)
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
         * getChildAt returns null for an index outside 0 until childCount. This turns that null
         * into an IndexOutOfBoundsException carrying the index and the child count.
         */
        @JvmStatic
        fun getChildAtOrThrow(group: ViewGroup, i: Int): View = group.getChildAt(i)
            ?: throw IndexOutOfBoundsException(pj.d_2.n(i, "Index: ", ", Size: ").append(group.childCount).toString())

        @JvmStatic
        fun rememberPlayer(composer: Composer): e10.b_2 {
            val updateInterval = app.kotlin.unmangled.Durations.times(30, app.kotlin.unmangled.Durations.toDuration(1, DurationUnit.SECONDS))
            val context = composer.consume(LocalContext) as Context
            val contextChanged = composer.changed(context)
            var factory = composer.rememberedValue()
            val empty = Composer.Empty
            if (contextChanged || factory == empty) {
                factory = cg0.e_2(context, 1)
                composer.updateRememberedValue(factory)
            }
            val createPlayer = factory as Function0<Any?>
            var scopeHolder = composer.rememberedValue()
            if (scopeHolder == empty) {
                scopeHolder = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeHolder)
            }
            val coroutineScope = scopeHolder as CoroutineScope
            var playerHolder = composer.rememberedValue()
            // The player is created only while its slot is empty. A new context rebuilds the
            // factory above but does not replace an existing player.
            if (playerHolder == empty) {
                playerHolder = e10.b_2(createPlayer.invoke() as ExoPlayer, coroutineScope, updateInterval)
                composer.updateRememberedValue(playerHolder)
            }
            val player = playerHolder as e10.b_2
            val playerChanged = composer.changedInstance(player)
            var disposeEffect = composer.rememberedValue()
            // The dispose effect is keyed on the player instance, so it is re-registered only when
            // a different player is stored.
            if (playerChanged || disposeEffect == empty) {
                disposeEffect = a0.d0_2(26, player)
                composer.updateRememberedValue(disposeEffect)
            }
            EffectsKt.DisposableEffect(player, disposeEffect as Function1<Any?, Any?>, composer, 0)
            return player
        }

        @JvmStatic
        fun stackTraceToString(e1: Throwable): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e1.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        @JvmStatic
        fun invokeCoroutine(
            coroutine: qk0.q_2,
            alwaysRethrow: Boolean,
            receiver: qk0.q_2,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            val result: Any? = try {
                if (block !is BaseContinuationImpl) {
                    com.facebook.imagepipeline.nativecode.b_2.D(block, receiver, coroutine)
                } else {
                    block.invoke(receiver, coroutine)
                }
            } catch (e: DispatchException) {
                val cause = e.g
                coroutine.R(CompletedExceptionally(cause, false))
                throw cause
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }

            val suspended = COROUTINE_SUSPENDED
            // The suspension marker passes straight through. S is called only for a value produced
            // without suspending.
            if (result !== suspended) {
                val state = coroutine.S(result)
                // When S returns lk0.a0_2.e, the caller also gets the suspension marker.
                if (state !== SupervisorJob()) {
                    coroutine.p0()
                    if (state is CompletedExceptionally) {
                        if (!alwaysRethrow) {
                            val cause = state.a
                            // A timeout raised for this same coroutine yields the block's own
                            // outcome rather than the state's failure, unless alwaysRethrow is
                            // set.
                            if (cause is TimeoutCancellationException && cause.g === coroutine) {
                                if (result is CompletedExceptionally) {
                                    throw result.a
                                }
                                return result
                            }
                        }
                        throw state.a
                    }
                    return lk0.a0_2.K(state)
                }
            }
            return suspended
        }

        @JvmStatic
        fun findViewByIdRecursive(view: View?, viewId: Int): View? {
            // Only children are searched, not view itself, and a non-ViewGroup returns null. The
            // first match in child order wins, with each child checking itself before its
            // descendants.
            if (view !is ViewGroup) return null

            val childCount = view.childCount
            for (index in 0 until childCount) {
                val found: View? = view.getChildAt(index).findViewById<View>(viewId)
                if (found != null) {
                    return found
                }
            }

            return null
        }

        @JvmStatic
        fun animateSearchOpen(dialogView: b_2) {
            val logger = Timber.Forest
            logger.d("focusSearch")
            val listener = dialogView.listener
            if (listener != null) {
                // The listener must be a d0_2 whose g is a GiphyDialogFragment, otherwise these
                // casts throw ClassCastException.
                val fragment = (listener as d0_2).g as GiphyDialogFragment
                logger.d("animateToOpen")
                val animator = fragment.f1
                // Animates from the fragment's current Z0 down to 0.
                animator.setFloatValues(fragment.Z0, 0.0f)
                animator.start()
            }

            val selectorView = dialogView.mediaSelectorView
            if (selectorView != null) {
                selectorView.n(true)
            }
        }

        @JvmStatic
        fun updateSearchState(dialogView: b_2, searchTerm: String?, forceQuery: Boolean) {
            val isEmpty = searchTerm == null || searchTerm.isEmpty()
            val backButton: ImageView? = dialogView.searchBackButton
            if (backButton != null) {
                backButton.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }

            // Typing into emoji content switches it to gif before the query below runs.
            if (dialogView.contentType == pj.b_2.emoji && (searchTerm?.length ?: 0) > 0) {
                dialogView.contentType = pj.b_2.gif
                h_2.y(dialogView)
            }

            val isText = dialogView.contentType == pj.b_2.text
            // The query is skipped only for text content in Create state with a non-empty term and
            // no forceQuery.
            if (!isText || dialogView.textState != wj.a0_2.Create || searchTerm == null || searchTerm.isEmpty() || forceQuery) {
                t80.a_2.x(dialogView, searchTerm)
            }

            // Clearing the term while the keyboard is open reruns the open animation, and the
            // selector is told the keyboard state either way.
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
            // A null value writes nothing, not even a header, so the field is simply absent.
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
            list.writeToParcel(parcel, i2)
            writeHeaderEnd(parcel, pos)
        }

        @JvmStatic
        fun writeHeaderShort(parcel: Parcel, i: Int, i2: Int) {
            // Packs the id into the low 16 bits and the size into the high 16. A size of 0xFFFF
            // gives the same high half as the marker in writeHeaderStart, and an id above 0xFFFF
            // spills into the size.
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
            parcel.writeInt(size)
            for (j in 0..size - 1) {
                val parcelable = list[j]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val pos2 = parcel.dataPosition()
                    // The 1 is only a placeholder. It is overwritten with the element's byte
                    // length once that is known, while a null element keeps 0.
                    parcel.writeInt(1)
                    val startPos = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, 0)
                    val endPos = parcel.dataPosition()
                    parcel.setDataPosition(pos2)
                    parcel.writeInt(endPos - startPos)
                    // Restores the end position so the next element follows this one's data
                    // instead of overwriting it.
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
                // A null element throws NullPointerException after the header and size are already
                // in the parcel.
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
                    // Uses the same length-prefix scheme as writeParcelableList, but each element
                    // gets the caller's flags instead of 0.
                    parcel.writeInt(1)
                    val startPos = parcel.dataPosition()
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
            // Setting the top 16 bits to all ones marks a header whose length follows as its own
            // int. Any bits of the id above the low 16 are lost under that mask.
            parcel.writeInt(i or -0x10000)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Fills in the length placeholder written by writeHeaderStart.
        @JvmStatic
        fun writeHeaderEnd(parcel: Parcel, i: Int) {
            val pos = parcel.dataPosition()
            parcel.setDataPosition(i - 4)
            // i is the position writeHeaderStart returned, so the length slot sits 4 bytes before
            // it. With the header at 100 and data starting at 108, data ending at 140 writes 32 at
            // 104, then the position returns to 140.
            parcel.writeInt(pos - i)
            parcel.setDataPosition(pos)
        }

    }
}
