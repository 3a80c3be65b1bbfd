/*
 * Combines a base class for loading Typeface objects with a companion of static helpers for
 * several screens and small utilities. On the instance side, a font resource becomes a Typeface
 * through a temporary file that is deleted on every path once obtained, and font entries are
 * scored by italic match and weight distance; subclasses must supply the font-file and font-info
 * loaders. Every screen function follows one pattern: it folds per-argument checks into an integer
 * change mask, runs its body only when composer.T returns true, and ends by storing in the restart
 * scope a lambda built from its own arguments. LoginContent calls SignInButtons, which calls
 * OrDivider and SignUpPrompt, and AiImageOptions calls ImageStyleSection; each caller passes a
 * shifted slice of its mask so the callee can skip re-checking those arguments. getMainAxisOffset
 * and getMainAxisSize read the high 32 bits of a packed Long in the horizontal case and the low 32
 * bits otherwise, the same layout packFloats writes.
 */
package app.ui.compose4

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.view.View
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.jalvomex.R
import dp.t1_2
import app.ui.layout.f2_2
import app.ui.layout.k2_2
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.StringFormat
import app.layout2.ga_2
import app.layout2.wa_2
import app.layout2.xa_2
import app.layout2.z5_2

/**
 * Subclasses must implement createFromFontFile and createFromFontInfo; createFromTempFile and
 * findBestMatch have working defaults they may override, while createFallbackTypeface can only
 * produce a result through an override.
 */
abstract class TypefaceLoader {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(flag: Int)

    companion object {
        @JvmField
        var cachedFlag: Boolean? = null

        // Resolves its view model when the caller does not supply one, collects its state, and
        // keeps an event collector remembered across calls. It then hands three content lambdas to
        // z5_2.a and registers a restart lambda built from the same arguments and the original
        // changed value.
        @JvmStatic
        fun AiImageScreen(
            navigator: v90.b_2?,
            extraContent: c2.d_2?,
            eventHandler: n40.b_2?,
            eventTarget: f20.g_2?,
            viewModel: z30.n_2?,
            composer: u1.o_2,
            changed: Int
        ) {
            composer.e0(-1352476490)
            // Each argument gets its own three-bit slot in the mask, holding 4, 32, 256 or 2048
            // when its check returns true and 2, 16, 128 or 1024 otherwise; 0x2000 is always set
            // for the viewModel slot. With changed 0 and every check false, dirty is
            // 2|16|128|1024|0x2000 = 0x2492 = 9362.
            val dirty = changed or (if (composer.i(navigator)) 4 else 2) or (if (composer.i(extraContent)) 32 else 16) or
                (if (composer.i(eventHandler)) 256 else 128) or (if (composer.i(eventTarget)) 2048 else 1024) or 0x2000
            val resolvedViewModel: z30.n_2?
            if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
                composer.Y()
                val currentDirty: Int
                // The viewModel argument is kept as passed only when bit 0 of changed is set and
                // composer.B() returns false; in every other case a fresh instance is looked up
                // through the owner.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.W()
                    // Clearing bits 13 to 15 drops the viewModel slot from the mask, so 0x2492
                    // becomes 0x0492; later tests read only lower slots.
                    currentDirty = dirty and 0xe000.inv()
                    resolvedViewModel = viewModel
                } else {
                    // With no owner present this throws, so the screen cannot render without one.
                    val owner = w6.a_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = rb.j0_2.w(owner)
                    val koinScope = em0.b_2.a(composer)
                    resolvedViewModel =
                        rh.l.E(z30.n_2::class, owner.l(), null, extras, null, koinScope, null) as z30.n_2?
                    currentDirty = dirty and 0xe000.inv()
                }
                composer.s()
                // The lookup result is cast to a nullable type, so a null instance fails here with
                // a NullPointerException before any content is built.
                val state = ei.b_2.e(resolvedViewModel!!.J, composer) as z30.j_2
                val events = resolvedViewModel.M
                // A slot equals 256 or 2048 only when its check returned true, so the collector is
                // rebuilt when either eventHandler or eventTarget was reported as different.
                val invalid = ((currentDirty and 0x380) == 256) or ((currentDirty and 0x1c00) == 2048)
                var eventCollector = composer.O()
                // Compared by identity with the u1.k.a sentinel: when it matches, or when invalid
                // is true, a new a80.a_2 is built and passed to n0; otherwise the value returned
                // by O() is reused unchanged.
                if (invalid || eventCollector === u1.k.a) {
                    eventCollector = a80.a_2(eventHandler, eventTarget, null, 11)
                    composer.n0(eventCollector)
                }
                // The view model's M stream goes to z80.a_2.a together with the collector, which
                // is built from eventHandler and eventTarget.
                z80.a_2.a(events, null, null, null, eventCollector as uj0.f_2, composer, 0, 14)
                // Each lambda is wrapped by c2.f_2.d under its own fixed integer key; the keys
                // must stay distinct for the three slots.
                z5_2.a(
                    null,
                    c2.f_2.d(743634042, o40.a_2(navigator, state, resolvedViewModel, 22), composer),
                    c2.f_2.d(1750556731, q90.a_2(state, 20, extraContent), composer),
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    c2.f_2.d(1836771973, x30.a_2(state, resolvedViewModel, 0), composer),
                    composer,
                    805306800,
                    505
                )
            } else {
                composer.W()
                resolvedViewModel = viewModel
            }
            // The restart lambda receives resolvedViewModel rather than the viewModel argument, so
            // a rerun reuses the instance resolved here.
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = bv.j_2(navigator, extraContent, eventHandler, eventTarget, resolvedViewModel, changed, 19)
            }
        }

        // Emits a node whose children are a model picker built from state.a, state.f and state.e,
        // followed by ImageStyleSection with state.b and state.c; the children are called after
        // the five setup calls and before r(true).
        @JvmStatic
        fun AiImageOptions(
            modifier: i2.q_2?,
            state: z30.j_2,
            onModelSelected: uj0.c_2,
            onStyleSelected: uj0.c_2,
            composer: u1.o_2,
            changed: Int
        ) {
            composer.e0(-1919582447)
            val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(state)) 32 else 16) or
                (if (composer.i(onModelSelected)) 256 else 128) or (if (composer.i(onStyleSelected)) 2048 else 1024)
            // 0x493 tests bit 0 and the low bit of four slots; with changed 0 and every check
            // false, dirty is 2|16|128|1024 = 1170, the value that makes the second argument
            // false.
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                val measurePolicy = i0.y_2.a(i0.l.g(32f), i2.d_2.S, composer, 6)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = i2.a_2.c(modifier, composer)
                val factory = j3.g_2.b
                composer.g0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.q0()
                }
                u1.p_2.E(measurePolicy, composer, j3.g_2.f)
                u1.p_2.E(localMap, composer, j3.g_2.e)
                u1.p_2.v(composer, compositeKeyHash, j3.g_2.g)
                u1.p_2.A(composer, j3.g_2.h)
                u1.p_2.E(materialized, composer, j3.g_2.d)
                // Shifting left by 9 moves onModelSelected's slot from bits 7 to 9 to bits 16 to
                // 18, matching its sixth position in n1_2.a; 256 shl 9 gives 131072.
                n1_2.a(null, state.a, state.f, state.e, null, onModelSelected, composer, (dirty shl 9) and 0x70000, 17)
                // onStyleSelected keeps bits 10 to 12 because it is also the fourth argument of
                // ImageStyleSection, so no shift is needed.
                ImageStyleSection(null, state.b, state.c, onStyleSelected, composer, dirty and 0x1c00)
                composer.r(true)
            } else {
                composer.W()
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = r1.j_2(modifier, state, onModelSelected, onStyleSelected, changed, 12)
            }
        }

        // Lays out a heading taken from R.string.ai_image_image_style above the style list from
        // v30.c_2.d, inside a padded column that starts from i2.n_2.g.
        @JvmStatic
        fun ImageStyleSection(
            modifier: i2.q_2?,
            styles: List<*>?,
            selectedStyleId: Long?,
            onStyleSelected: uj0.c_2?,
            composer: u1.o_2,
            changed: Int
        ) {
            composer.e0(1031136370)
            // OR-ing 6 sets both bits of the first slot, so the modifier argument is never
            // checked.
            var dirty = changed or 6 or (if (composer.i(styles)) 32 else 16) or
                (if (composer.g(selectedStyleId)) 256 else 128)
            // onStyleSelected is checked only when the caller left bits 10 and 11 clear.
            // AiImageOptions always passes 1024 or 2048 there, so calls from it skip this check.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onStyleSelected)) 2048 else 1024)
            }
            val usedModifier: i2.q_2?
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                // The same 16f gives the column its horizontal padding and is reused as the fourth
                // argument of i0.c_2.g for the list's content padding.
                val horizontalPadding = 16f
                val baseModifier = i2.n_2.g
                val paddedModifier = i0.c_2.F(baseModifier, horizontalPadding, 0.0f, 2)
                val measurePolicy = i0.y_2.a(i0.l.g(12f), i2.d_2.S, composer, 6)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = i2.a_2.c(paddedModifier, composer)
                val factory = j3.g_2.b
                composer.g0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.q0()
                }
                u1.p_2.E(measurePolicy, composer, j3.g_2.f)
                u1.p_2.E(localMap, composer, j3.g_2.e)
                u1.p_2.v(composer, compositeKeyHash, j3.g_2.g)
                u1.p_2.A(composer, j3.g_2.h)
                u1.p_2.E(materialized, composer, j3.g_2.d)
                ga_2.b(
                    t1_2.F(R.string.ai_image_image_style, composer), null,
                    bk0.v_2.A(composer.k(p1.w_2.a) as p1.v_2), null, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, bk0.v_2.r(composer.k(xa_2.a) as wa_2), composer, 0, 0, 131066
                )
                // Builds the callee's mask: styles and selectedStyleId keep their slots, 0x6c00
                // sets fixed bits for the fourth and fifth arguments, and shifting left by 6 moves
                // onStyleSelected from bits 10 to 12 to bits 16 to 18; for example, 2048 shl 6
                // gives 131072.
                v30.c_2.d(
                    null, styles, selectedStyleId, i0.c_2.g(0.0f, 0.0f, 0.0f, horizontalPadding, 7), true,
                    onStyleSelected, composer,
                    (dirty and 0x70) or 0x6c00 or (dirty and 0x380) or (0x70000 and (dirty shl 6)), 1
                )
                composer.r(true)
                // The restart lambda receives baseModifier when the body ran and the caller's
                // modifier when it did not.
                usedModifier = baseModifier
            } else {
                composer.W()
                usedModifier = modifier
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = b20.b_2(usedModifier, styles, selectedStyleId, onStyleSelected, changed, 24)
            }
        }

        // Shows a Google sign-in button, an "or" divider, an email sign-in button and a sign-up
        // prompt in a column with 20f spacing; both buttons report through onSignInMethodSelected.
        @JvmStatic
        fun SignInButtons(
            modifier: i2.q_2?,
            onSignInMethodSelected: uj0.c_2?,
            onSignUpClick: uj0.a_2?,
            composer: u1.o_2,
            changed: Int
        ) {
            composer.e0(-553577347)
            // The modifier is always checked; the two callbacks are checked only when the caller
            // left their slots clear.
            var dirty = (if (composer.g(modifier)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onSignInMethodSelected)) 32 else 16)
            }
            val finalDirty = if ((changed and 0x180) == 0) {
                dirty or (if (composer.i(onSignUpClick)) 256 else 128)
            } else {
                dirty
            }
            // 0x93 covers bit 0 and the first three slots; 146 is 2|16|128, the value reached when
            // every check is false and changed is 0.
            if (composer.T(finalDirty and 1, (finalDirty and 0x93) != 146)) {
                val measurePolicy = i0.y_2.a(i0.l.g(20f), i2.d_2.S, composer, 6)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = i2.a_2.c(modifier, composer)
                val factory = j3.g_2.b
                composer.g0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.q0()
                }
                u1.p_2.E(measurePolicy, composer, j3.g_2.f)
                u1.p_2.E(localMap, composer, j3.g_2.e)
                u1.p_2.v(composer, compositeKeyHash, j3.g_2.g)
                u1.p_2.A(composer, j3.g_2.h)
                u1.p_2.E(materialized, composer, j3.g_2.d)
                val googleLabel = t1_2.F(R.string.auth_signInWithGoogle, composer)
                val googleIcon = ov.e0_2.a.getValue() as w2.e_2
                // Equals 32 only when the check on onSignInMethodSelected returned true, and that
                // same value controls whether both click lambdas are rebuilt.
                val selectionChanged = finalDirty and 0x70
                var onGoogleClick = composer.O()
                val empty = u1.k.a
                // The Google and email lambdas differ only in the integer passed to e70.n_2, 12
                // and 13; each is remembered in its own call to O().
                if (selectionChanged == 32 || onGoogleClick === empty) {
                    onGoogleClick = e70.n_2(onSignInMethodSelected, 12)
                    composer.n0(onGoogleClick)
                }
                bv.r_2.A(null, googleLabel, googleIcon, null, onGoogleClick as uj0.a_2, composer, 0)
                OrDivider(null, composer, 0)
                val emailLabel = t1_2.F(R.string.auth_sign_in_with_email, composer)
                val emailIcon = ov.b0_2.a.getValue() as w2.e_2
                var onEmailClick = composer.O()
                if (selectionChanged == 32 || onEmailClick === empty) {
                    onEmailClick = e70.n_2(onSignInMethodSelected, 13)
                    composer.n0(onEmailClick)
                }
                bv.r_2.A(null, emailLabel, emailIcon, null, onEmailClick as uj0.a_2, composer, 0)
                // Shifting right by 3 moves onSignUpClick's slot from bits 7 to 9 to bits 4 to 6
                // (256 becomes 32, 128 becomes 16), and 6 fills the modifier slot because a fixed
                // k2_2.a is passed, so SignUpPrompt skips both of its own checks.
                SignUpPrompt(k2_2.a, onSignUpClick, composer, ((finalDirty shr 3) and 0x70) or 6)
                composer.r(true)
            } else {
                composer.W()
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = a60.l(modifier, onSignInMethodSelected as Any?, onSignUpClick as Any?, changed, 25)
            }
        }

        // Obtains a view model and a sign-in client, creates a launcher from a contract over that
        // client, and forwards the view model's events to a handler that can open the email or
        // sign-up screen, open URLs or start the launcher. A loading overlay is drawn on top when
        // state.a is true.
        @JvmStatic
        fun LoginScreen(
            loginViewModel: rr.k?,
            googleSignInClient: ql.a_2?,
            openLoginWithEmailScreen: uj0.a_2,
            openSignUpScreen: uj0.a_2,
            onBackAction: uj0.a_2,
            openUrl: uj0.e_2,
            composer: u1.o_2,
            changed: Int
        ) {
            composer.e0(924431675)
            // 0x12 presets the first two slots, so neither the view model nor the client is
            // checked; with changed 0 and the rest false, dirty is 0x12492 = 74898, the value that
            // makes the second argument of T false.
            val dirty = changed or 0x12 or (if (composer.i(openLoginWithEmailScreen)) 256 else 128) or
                (if (composer.i(openSignUpScreen)) 2048 else 1024) or (if (composer.i(onBackAction)) 16384 else 8192) or
                (if (composer.i(openUrl)) 131072 else 65536)
            val signInClient: ql.a_2?
            val viewModel: rr.k?
            if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.Y()
                val empty = u1.k.a
                val currentDirty: Int
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.W()
                    // Clearing bits 1 to 6 removes both preset slots, so later tests see only the
                    // callback slots.
                    currentDirty = dirty and 0x7e.inv()
                    viewModel = loginViewModel
                    signInClient = googleSignInClient
                } else {
                    val owner = w6.a_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = rb.j0_2.w(owner)
                    val viewModelScope = em0.b_2.a(composer)
                    viewModel = rh.l.E(rr.k::class, owner.l(), null, extras, null, viewModelScope, null) as rr.k?
                    val injectScope = em0.b_2.a(composer)
                    // The client is fetched through pj.d_2.c when the g checks on null or on the
                    // scope return true, or when the remembered value is the sentinel; otherwise
                    // the remembered value is used.
                    val invalid = composer.g(null) or composer.g(injectScope)
                    val remembered = composer.O()
                    signInClient = (
                        if (invalid || remembered === empty) {
                            pj.d_2.c(ql.a_2::class.java, injectScope, null, null, composer)
                        } else {
                            remembered
                        }
                        ) as ql.a_2?
                    currentDirty = dirty and 0x7e.inv()
                }
                composer.s()
                val context = composer.k(k3.l0_2.b) as Context
                val messageHandler = composer.k(r00.a_2.a) as r00.n_2
                // The lookup is cast to a nullable type, so a null view model throws here.
                val state = ei.b_2.e(viewModel!!.J, composer) as rr.j_2
                val viewModelChanged = composer.i(viewModel)
                var onResult = composer.O()
                // The result callback is rebuilt whenever the check on the view model returns
                // true, and launcherCallback below is keyed on that callback in turn.
                if (viewModelChanged || onResult === empty) {
                    onResult = qr.b_2(viewModel, 0)
                    composer.n0(onResult)
                }
                val resultCallback = onResult as uj0.c_2
                // The contract is created on every run from signInClient; only the callback
                // wrapped by ba0.c_2 is remembered.
                val contract = qr.a_2(signInClient)
                val callbackChanged = composer.g(resultCallback)
                var launcherCallback = composer.O()
                if (callbackChanged || launcherCallback === empty) {
                    launcherCallback = ba0.c_2(resultCallback, 9)
                    composer.n0(launcherCallback)
                }
                val launcher = a4_2.y(contract, launcherCallback as uj0.c_2, composer)
                val events = viewModel.M
                // The handler is rebuilt when any value it captures is reported as different: both
                // screen callbacks, context, messageHandler, openUrl or launcher. onBackAction is
                // excluded because it goes into the top-bar lambda instead.
                val handlerInvalid = ((currentDirty and 0x1c00) == 2048) or ((currentDirty and 0x380) == 256) or
                    composer.i(context) or composer.i(messageHandler) or
                    ((currentDirty and 0x70000) == 131072) or composer.i(launcher)
                var eventHandler = composer.O()
                if (handlerInvalid || eventHandler === empty) {
                    val handler = ja0.f_2(
                        openLoginWithEmailScreen, openSignUpScreen, context, messageHandler, openUrl, launcher, null
                    )
                    composer.n0(handler)
                    eventHandler = handler
                }
                z80.a_2.a(events, null, null, null, eventHandler as uj0.f_2, composer, 0, 14)
                z5_2.a(
                    null,
                    c2.f_2.d(-928917249, f90.j_2(onBackAction, 8, 0.toByte()), composer),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    c2.f_2.d(-1361754870, bf0.c_2(21, viewModel), composer),
                    composer,
                    805306416,
                    509
                )
                // The loading overlay is shown while the sign-in state is busy.
                if (state.a) {
                    // Each branch passes its own integer key to c0 and both end at the shared
                    // r(false) below; when state.a is false, nothing is emitted between the two
                    // calls.
                    composer.c0(416115595)
                    bv.r_2.h(false, null, composer, 0, 3)
                } else {
                    composer.c0(410744039)
                }
                composer.r(false)
            } else {
                composer.W()
                viewModel = loginViewModel
                signInClient = googleSignInClient
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                // The restart lambda receives the resolved view model and client, so a rerun keeps
                // the instances resolved above.
                restartScope.d = da0.c_2(
                    viewModel, signInClient, openLoginWithEmailScreen, openSignUpScreen, onBackAction, openUrl, changed, 8
                )
            }
        }

        // Draws a logo, the sign-in buttons and a URL section in a column that is padded
        // horizontally by 16f and further modified by k2_2.c.
        @JvmStatic
        fun LoginContent(
            modifier: i2.q_2?,
            onSignInMethodSelected: uj0.c_2?,
            onSignUpClick: uj0.a_2?,
            openUrl: uj0.e_2?,
            composer: u1.o_2,
            changed: Int
        ) {
            composer.e0(549623675)
            val dirty = changed or (if (composer.g(modifier)) 4 else 2) or
                (if (composer.i(onSignInMethodSelected)) 32 else 16) or (if (composer.i(onSignUpClick)) 256 else 128) or
                (if (composer.i(openUrl)) 2048 else 1024)
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                // Padding is applied before x(k2_2.c), so that modifier acts on the already padded
                // column.
                val columnModifier = i0.c_2.F(modifier, 16f, 0.0f, 2).x(k2_2.c)
                val measurePolicy = i0.y_2.a(i0.l.c, i2.d_2.T, composer, 54)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = i2.a_2.c(columnModifier, composer)
                val factory = j3.g_2.b
                composer.g0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.q0()
                }
                u1.p_2.E(measurePolicy, composer, j3.g_2.f)
                u1.p_2.E(localMap, composer, j3.g_2.e)
                u1.p_2.v(composer, compositeKeyHash, j3.g_2.g)
                u1.p_2.A(composer, j3.g_2.h)
                u1.p_2.E(materialized, composer, j3.g_2.d)
                val baseModifier = i2.n_2.g
                val logoModifier = i0.c_2.H(baseModifier, 0.0f, 20f, 0.0f, 32f, 5)
                val logo = ov.i_2.a
                a0.x_2.d(logo.getValue() as w2.e_2, (logo.getValue() as w2.e_2).a, logoModifier, null, composer, 0, 120)
                // dirty and 0x3f0 keeps bits 4 to 9, the slots of the two callbacks, which have
                // the same positions in SignInButtons, so it does not re-check them.
                SignInButtons(
                    a0.x_2.s(baseModifier, a0.x_2.r(composer), true), onSignInMethodSelected, onSignUpClick, composer,
                    dirty and 0x3f0
                )
                // Shifting right by 6 moves openUrl from bits 10 to 12 to bits 4 to 6 (2048
                // becomes 32), and 6 fills the slot for the fixed k2_2.b.
                ya.p_2.e(k2_2.b, openUrl, composer, ((dirty shr 6) and 0x70) or 6)
                composer.r(true)
            } else {
                composer.W()
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = a40.d_2(modifier, onSignInMethodSelected, onSignUpClick, openUrl, changed, 29)
            }
        }

        // Places the text from R.string.general_or, padded by 16f on each side, between two
        // elements drawn by bv.r_2.t.
        @JvmStatic
        fun OrDivider(modifier: i2.q_2?, composer: u1.o_2, changed: Int) {
            composer.e0(1187047742)
            val dirty = changed or 6
            val usedModifier: i2.q_2?
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                val rowModifier = k2_2.a
                val verticalAlignment = i2.d_2.Q
                val measurePolicy = f2_2.a(i0.l.a, verticalAlignment, composer, 48)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = i2.a_2.c(rowModifier, composer)
                val factory = j3.g_2.b
                composer.g0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.q0()
                }
                u1.p_2.E(measurePolicy, composer, j3.g_2.f)
                u1.p_2.E(localMap, composer, j3.g_2.e)
                u1.p_2.v(composer, compositeKeyHash, j3.g_2.g)
                u1.p_2.A(composer, j3.g_2.h)
                u1.p_2.E(materialized, composer, j3.g_2.d)
                // The same weight of 1.0f goes to the elements on both sides of the text, so they
                // receive equal shares; at 1.0f neither the zero test nor the Float.MAX_VALUE
                // limit changes it.
                val weight = 1.0f
                if (!(weight > 0.0f)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                bv.r_2.t(i0.m1(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), 0.0f, composer, 0, 2)
                val baseModifier = i2.n_2.g
                val textModifier = i0.c_2.F(baseModifier, 16f, 0.0f, 2)
                ga_2.b(
                    t1_2.F(R.string.general_or, composer), textModifier, (composer.k(p1.w_2.a) as p1.v_2).r, null,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.k(xa_2.a) as wa_2).g, composer,
                    48, 0, 131064
                )
                if (!(weight > 0.0f)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                bv.r_2.t(i0.m1(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), 0.0f, composer, 0, 2)
                composer.r(true)
                usedModifier = baseModifier
            } else {
                composer.W()
                usedModifier = modifier
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = h10.a_2(usedModifier, changed, 5)
            }
        }

        // Builds one annotated string, "no account" text plus a space plus sign-up text, where
        // only the sign-up part carries a link whose listener calls onSignUpClick, and draws it
        // with ga_2.c.
        @JvmStatic
        fun SignUpPrompt(modifier: i2.q_2?, onSignUpClick: uj0.a_2?, composer: u1.o_2, changed: Int) {
            composer.e0(-1760748737)
            // Each argument is checked only when the caller left its slot clear; SignInButtons
            // always fills both slots, so neither check runs from there.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composer.g(modifier)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onSignUpClick)) 32 else 16)
            }
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                composer.c0(137582286)
                val builder = u3.d_2()
                val noAccountText = t1_2.F(R.string.auth_noAccount, composer)
                val signUpText = t1_2.F(R.string.auth_signUp_title, composer)
                builder.b(noAccountText)
                builder.b(" ")
                // A slot value of 32 means the check on onSignUpClick returned true, so a new
                // f30.d_2 listener is built; otherwise the remembered one is reused.
                val clickChanged = (dirty and 0x70) == 32
                var linkListener = composer.O()
                if (clickChanged || linkListener === u1.k.a) {
                    linkListener = f30.d_2(onSignUpClick, 3)
                    composer.n0(linkListener)
                }
                val listener = linkListener as u3.o_2
                val colorSchemeLocal = p1.w_2.a
                // The link's text color is read from field d of the value at p1.w_2.a, so it
                // follows that value instead of being hard-coded.
                val linkStyles = u3.m0_2(
                    u3.g0_2(
                        (composer.k(colorSchemeLocal) as p1.v_2).d, 0L, null, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, 65534
                    ),
                    null,
                    null,
                    null
                )
                // The sign-up text is wrapped in a clickable link annotation.
                val linkIndex = builder.e(u3.l(signUpText, linkStyles, listener))
                // The index returned by e is handed to d in finally, so d runs even if appending
                // the sign-up text throws.
                try {
                    builder.b(signUpText)
                } finally {
                    builder.d(linkIndex)
                }
                val annotated = builder.g()
                composer.r(false)
                val textStyle = (composer.k(xa_2.a) as wa_2).j
                // Shifting left by 3 moves the modifier slot from bits 1 to 3 to bits 4 to 6,
                // matching the modifier's second position here; a slot value of 6 becomes 48.
                ga_2.c(
                    annotated, modifier, (composer.k(colorSchemeLocal) as p1.v_2).r, 0L, 0L, f4.k(3), 0L, 0, false,
                    0, 0, null, null, textStyle, composer, (dirty shl 3) and 0x70, 0, 261112
                )
            } else {
                composer.W()
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = k20.c_2(modifier, onSignUpClick, changed, 5)
            }
        }

        // Stores x's raw float bits in the high 32 bits and y's in the low 32 bits.
        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong()
            val yBits = y.toRawBits().toLong()
            // The mask removes the sign extension from toLong: for x = 1.0f (0x3F800000) and y =
            // -1.0f (0xBF800000), yBits is 0xFFFFFFFFBF800000, the mask keeps 0xBF800000, and the
            // result is 0x3F800000BF800000; x needs no mask because shl 32 discards its upper
            // bits.
            return (xBits shl 32) or (yBits and 0xFFFFFFFFL)
        }

        // Pairs the given content type with the format wrapped in cn0.b_2; the format is not
        // copied or changed.
        @JvmStatic
        fun createSerializer(format: StringFormat, contentType: zk0.v_2): cn0.a_2 {
            return cn0.a_2(contentType, cn0.b_2(format))
        }

        // Returns an animator that moves a view's translation from a start point to (tx1, ty1), or
        // null when there is nothing to animate. The translation that was current before this call
        // is saved in the listener built from the view and transition.b.
        @JvmStatic
        fun createTranslationAnimator(
            view: View,
            transition: ya.g0_2,
            startX: Int,
            startY: Int,
            tx0: Float,
            ty0: Float,
            tx1: Float,
            ty1: Float,
            interpolator: TimeInterpolator?,
            listenerManager: ya.r_2
        ): ObjectAnimator? {
            val startTransX = view.translationX
            val startTransY = view.translationY
            var startTx = tx0
            var startTy = ty0
            // When transition.b carries an int array under R.id.transition_position, that position
            // overrides tx0 and ty0: with translationX 10, pos[0] 120 and startX 100, startTx is
            // 10 + 20 = 30.
            val pos = transition.b.getTag(R.id.transition_position) as IntArray?
            if (pos != null) {
                startTx = startTransX + (pos[0] - startX)
                startTy = startTransY + (pos[1] - startY)
            }
            // The start translation is applied at once, so the view jumps there even when null is
            // returned.
            view.translationX = startTx
            view.translationY = startTy
            // A null return also means no listener is registered with listenerManager.
            return if (startTx != tx1 || startTy != ty1) {
                val set = ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startTx, tx1),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startTy, ty1)
                )
                val listener = ya.h0_2(view, transition.b, startTransX, startTransY)
                // The same listener is registered with listenerManager and with the animator.
                listenerManager.a(listener)
                set.addListener(listener)
                set.setInterpolator(interpolator)
                set
            } else {
                null
            }
        }

        // Picks the half of the packed Long from p() along the main axis: the high 32 bits when
        // l().e is Horizontal, otherwise the low 32 bits, each read back as a Float from its raw
        // bits.
        @JvmStatic
        fun getMainAxisOffset(pos: o0.y_2): Float {
            val orientation = pos.l().e
            val result = if (orientation == e0.k2_2.Horizontal) {
                Float.fromBits((pos.p() shr 32).toInt())
            } else {
                Float.fromBits((pos.p() and 0xFFFFFFFFL).toInt())
            }
            return result
        }

        // Matches with ==, which calls equals, so boxed types must agree: Int 1 does not match
        // Long 1L, null items never match, and no items returns false.
        @JvmStatic
        fun containsValue(value: Number, vararg items: Any?): Boolean {
            for (item in items) {
                if (item == value) {
                    return true
                }
            }
            return false
        }

        // For Vertical it takes the low 32 bits of f(), otherwise the high 32 bits: f() =
        // 0x0000012C000000C8 gives 200 when vertical and 300 otherwise.
        @JvmStatic
        fun getMainAxisSize(container: o0.r_2): Int {
            val size = if (container.e == e0.k2_2.Vertical) {
                container.f() and 0xFFFFFFFFL
            } else {
                container.f() shr 32
            }
            return size.toInt()
        }

        // Builds the 24 by 24 "Rounded.Settings" vector from a single path of hard-coded commands
        // and stores it in roundedSettingsIcon.
        @JvmStatic
        fun buildRoundedSettings() {
            // Once roundedSettingsIcon holds a value, every later call returns here without
            // rebuilding.
            if (roundedSettingsIcon != null) return

            val builder = w2.d_2("Rounded.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = w2.f0_2.a

            val tintedSolidPath = p2.p0_2(p2.s_2.b)
            val compositePath = k1.a_2.f(19.5f, 12.0f)

            compositePath.g(0.0f, -0.23f, -0.01f, -0.45f, -0.03f, -0.68f)
            compositePath.l(1.86f, -1.41f)
            compositePath.g(0.4f, -0.3f, 0.51f, -0.86f, 0.26f, -1.3f)
            compositePath.l(-1.87f, -3.23f)
            compositePath.g(-0.25f, -0.44f, -0.79f, -0.62f, -1.25f, -0.42f)
            compositePath.l(-2.15f, 0.91f)
            compositePath.g(-0.37f, -0.26f, -0.76f, -0.49f, -1.17f, -0.68f)
            compositePath.l(-0.29f, -2.31f)
            compositePath.f(14.8f, 2.38f, 14.37f, 2.0f, 13.87f, 2.0f)
            compositePath.j(-3.73f)
            compositePath.f(9.63f, 2.0f, 9.2f, 2.38f, 9.14f, 2.88f)
            compositePath.k(8.85f, 5.19f)
            compositePath.g(-0.41f, 0.19f, -0.8f, 0.42f, -1.17f, 0.68f)
            compositePath.k(5.53f, 4.96f)
            compositePath.g(-0.46f, -0.2f, -1.0f, -0.02f, -1.25f, 0.42f)
            compositePath.k(2.41f, 8.62f)
            compositePath.g(-0.25f, 0.44f, -0.14f, 0.99f, 0.26f, 1.3f)
            compositePath.l(1.86f, 1.41f)
            compositePath.f(4.51f, 11.55f, 4.5f, 11.77f, 4.5f, 12.0f)
            compositePath.o(0.01f, 0.45f, 0.03f, 0.68f)
            compositePath.l(-1.86f, 1.41f)
            compositePath.g(-0.4f, 0.3f, -0.51f, 0.86f, -0.26f, 1.3f)
            compositePath.l(1.87f, 3.23f)
            compositePath.g(0.25f, 0.44f, 0.79f, 0.62f, 1.25f, 0.42f)
            compositePath.l(2.15f, -0.91f)
            compositePath.g(0.37f, 0.26f, 0.76f, 0.49f, 1.17f, 0.68f)
            compositePath.l(0.29f, 2.31f)
            compositePath.f(9.2f, 21.62f, 9.63f, 22.0f, 10.13f, 22.0f)
            compositePath.j(3.73f)
            compositePath.g(0.5f, 0.0f, 0.93f, -0.38f, 0.99f, -0.88f)
            compositePath.l(0.29f, -2.31f)
            compositePath.g(0.41f, -0.19f, 0.8f, -0.42f, 1.17f, -0.68f)
            compositePath.l(2.15f, 0.91f)
            compositePath.g(0.46f, 0.2f, 1.0f, 0.02f, 1.25f, -0.42f)
            compositePath.l(1.87f, -3.23f)
            compositePath.g(0.25f, -0.44f, 0.14f, -0.99f, -0.26f, -1.3f)
            compositePath.l(-1.86f, -1.41f)
            compositePath.f(19.49f, 12.45f, 19.5f, 12.23f, 19.5f, 12.0f)
            compositePath.e()
            compositePath.m(12.04f, 15.5f)
            compositePath.g(-1.93f, 0.0f, -3.5f, -1.57f, -3.5f, -3.5f)
            compositePath.o(1.57f, -3.5f, 3.5f, -3.5f)
            compositePath.o(3.5f, 1.57f, 3.5f, 3.5f)
            compositePath.n(13.97f, 15.5f, 12.04f, 15.5f)
            compositePath.e()
            // The finished path is added to the builder once, with the fill created from p2.s_2.b.
            w2.d_2.b(
                builder,
                compositePath.a,
                0,
                tintedSolidPath,
                1.0f,
                null,
                1.0f,
                1.0f,
                0,
                2,
                1.0f
            )
            roundedSettingsIcon = builder.c()
        }

        // Builds the 24 by 24 "Outlined.Upcoming" vector from a single path of hard-coded commands
        // and stores it in outlinedUpcomingIcon; once that field holds a value, calls return at
        // the first line.
        @JvmStatic
        fun buildOutlinedUpcoming() {
            if (outlinedUpcomingIcon != null) return

            val builder = w2.d_2("Outlined.Upcoming", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = w2.f0_2.a

            val tintedSolidPath = p2.p0_2(p2.s_2.b)
            val compositePath = k1.a_2.g(17.6f, 10.81f, 16.19f, 9.4f)

            compositePath.l(3.56f, -3.55f)
            compositePath.l(1.41f, 1.41f)
            compositePath.f(21.05f, 7.29f, 17.6f, 10.81f, 17.6f, 10.81f)
            compositePath.e()
            compositePath.m(13.0f, 3.0f)
            compositePath.j(-2.0f)
            compositePath.q(5.0f)
            compositePath.j(2.0f)
            compositePath.p(3.0f)
            compositePath.e()
            compositePath.m(6.4f, 10.81f)
            compositePath.k(7.81f, 9.4f)
            compositePath.k(4.26f, 5.84f)
            compositePath.k(2.84f, 7.26f)
            compositePath.f(2.95f, 7.29f, 6.4f, 10.81f, 6.4f, 10.81f)
            compositePath.e()
            compositePath.m(20.0f, 14.0f)
            compositePath.j(-3.42f)
            compositePath.g(-0.77f, 1.76f, -2.54f, 3.0f, -4.58f, 3.0f)
            compositePath.o(-3.81f, -1.24f, -4.58f, -3.0f)
            compositePath.i(4.0f)
            compositePath.q(5.0f)
            compositePath.j(16.0f)
            compositePath.p(14.0f)
            compositePath.m(20.0f, 12.0f)
            compositePath.g(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
            compositePath.q(5.0f)
            compositePath.g(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
            compositePath.i(4.0f)
            compositePath.g(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
            compositePath.q(-5.0f)
            compositePath.g(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
            compositePath.j(5.0f)
            compositePath.g(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
            compositePath.o(3.0f, -1.34f, 3.0f, -3.0f)
            compositePath.i(20.0f)
            compositePath.e()

            w2.d_2.b(
                builder,
                compositePath.a,
                0,
                tintedSolidPath,
                1.0f,
                null,
                1.0f,
                1.0f,
                0,
                2,
                1.0f
            )
            outlinedUpcomingIcon = builder.c()
        }

        // Reads the firebase_messaging_notification_delegation_enabled manifest value and passes
        // it to aq.v_2 on API 29 and above; below that, kd.a_2.o(null) is called instead.
        @JvmStatic
        fun initNotificationDelegation(context: Context) {
            val settings = kd.a_2.t(context)
            // Returns at once when proxy_notification_initialized reads true from the object
            // kd.a_2.t returns.
            if (settings.getBoolean("proxy_notification_initialized", false)) return

            val appInfo = try {
                val pm = context.applicationContext.packageManager
                pm?.getApplicationInfo(context.applicationContext.packageName, PackageManager.GET_META_DATA)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            // Delegation defaults to true when the application info cannot be found, has no
            // metadata, or lacks the key; only an explicit manifest value changes it.
            val isDelegated = if (appInfo?.metaData != null && appInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                appInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
            } else {
                true
            }

            if (Build.VERSION.SDK_INT >= 29) {
                val completion = um.g_2()
                aq.v_2(context, isDelegated, completion, 0).run()
            } else {
                kd.a_2.o(null)
            }
        }

        // Returns true when the chosen value is not greater than zero: -offset when q() is true,
        // otherwise the main-axis offset. Offset 5 with q() true gives -5 and true, and a NaN
        // value also gives true.
        @JvmStatic
        fun isAtStart(pos: o0.y_2, offset: Float): Boolean {
            pos.l()
            val result = if (pos.q()) {
                -offset
            } else {
                getMainAxisOffset(pos)
            }
            return !(result > 0.0f)
        }

        // Applies the configuration's font weight adjustment on API 31 and above. Int.MAX_VALUE is
        // the platform's undefined value, so it returns null for an undefined or zero adjustment,
        // a null input, or an older API level.
        @JvmStatic
        fun createAdjustedTypeface(config: Configuration, input: Typeface?): Typeface? {
            if (Build.VERSION.SDK_INT >= 31 && config.fontWeightAdjustment != Int.MAX_VALUE &&
                config.fontWeightAdjustment != 0 && input != null
            ) {
                val weight = input.weight
                val result = Typeface.create(
                    input,
                    no.b_2.h(
                        config.fontWeightAdjustment + weight,
                        1,
                        1000
                    ),
                    input.isItalic
                )
                return result
            }
            return null
        }

        @JvmField
        var roundedSettingsIcon: w2.e_2? = null

        @JvmField
        var iconCacheA: w2.e_2? = null

        @JvmField
        var outlinedUpcomingIcon: w2.e_2? = null

        @JvmField
        var iconCacheB: w2.e_2? = null
    }

    /**
     * The base version always throws, so only an override can return a typeface.
     */
    open fun createFallbackTypeface(
        context: Context,
        entries: List<*>,
        defaultStyle: Int
    ): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromTempFile(
        context: Context,
        res: Resources,
        id: Int,
        cacheFileName: String?,
        intrinsicSize: Int
    ): Typeface? {
        // Returns null at once when no temporary file is available.
        val file = kd.a_2.v(context) ?: return null
        // Returns null when kd.a_2.g reports failure or any RuntimeException occurs; the file is
        // deleted in finally on every path, including success.
        return try {
            if (kd.a_2.g(file, res, id)) {
                Typeface.createFromFile(file.path)
            } else {
                null
            }
        } catch (e: RuntimeException) {
            null
        } finally {
            file.delete()
        }
    }

    abstract fun createFromFontFile(
        context: Context,
        font: f5.d_2,
        res: Resources,
        style: Int
    ): Typeface?

    abstract fun createFromFontInfo(
        context: Context,
        entries: Array<out m5.f_2>,
        defaultStyle: Int
    ): Typeface?

    open fun findBestMatch(entries: Array<out m5.f_2>, defaultStyle: Int): m5.f_2? {
        ue.b_2(10)
        // Bit 0 of defaultStyle, the Typeface.BOLD flag, selects a target weight of 700 instead of
        // 400, and bit 1, the ITALIC flag, is the italic value to match.
        val weight = if ((defaultStyle and 1) == 0) 400 else 700
        val styleMatch = (defaultStyle and 2) != 0
        var bestCandidate: m5.f_2? = null
        var bestMismatchScore = Int.MAX_VALUE

        for (font in entries) {
            val styleMismatch = if (font.d == styleMatch) 0 else 1
            val weightDiff = Math.abs(font.c - weight)
            // Weight distance counts twice and an italic mismatch counts 1: for a 700 italic
            // request, an entry at 400 italic scores 600, and one at 700 upright scores 1 and
            // wins.
            val totalScore = styleMismatch + weightDiff * 2
            // The strict comparison keeps the earlier entry on a tie, and an empty array returns
            // null.
            if (bestCandidate == null || bestMismatchScore > totalScore) {
                bestMismatchScore = totalScore
                bestCandidate = font
            }
        }
        return bestCandidate
    }
}
