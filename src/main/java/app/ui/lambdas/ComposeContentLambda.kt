/*
 * Packs four composable bodies into one three-argument function object, choosing the body by kind,
 * with payload and enabled as the captured values each body reads. Kind 0 lays out a generate
 * label with an optional count. Kind 1 picks a video or image history view model from the route
 * and hands it to ImageGeneratorRoot with payload as the back action. Kind 2 returns a modifier
 * built from a cached draw value, and any other kind renders one filter option that calls payload
 * with that option when clicked. Every body takes the composer from the second argument; kinds 1,
 * 2 and 3 read their input from the first, kinds 0 and 3 read a changed-bits Int from the third,
 * and only kind 2 returns something other than Unit.
 */
package app.ui.lambdas

import app.feature.historydetails.HistoryDetailsViewModel
import app.feature.imagedetails.ImageHistoryDetailsViewModel
import app.feature.videodetails.VideoHistoryDetailsViewModel
import app.ui.filter.FilterOption
import app.ui.generator.ImageGeneratorRoot
import app.ui.icons.countIcon
import app.ui.theme.buttonTextStyle
import com.lanrovo.feature.obmelio.historydetails.navigation.ValnoTraRoute
import com.lanrovo.jalvomex.R
import dp.resolveString
import app.text.a1_2
import app.text.z0_2
import app.ui.layout.f2_2
import app.ui.layout.k2_2
import java.util.Locale
import app.layout2.ga_2
import app.layout2.k1_2
import app.layout2.m5_2
import app.layout2.o5_2
import app.layout2.v_2
import app.layout2.w_2
import app.layout2.wa_2
import app.layout2.xa_2
import app.color.s_2
import text.style.r0_2
import app.coroutine2.p_2
import u3.f0_2
import u3.p0_2

/**
 * payload is cast to a different type per kind: an Int? count for 0, a back callback for 1,
 * content for 2, and an option callback otherwise, so the kind must match what was stored in
 * payload.
 */
class ComposeContentLambda(
    @JvmField val payload: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds kind 1, the history-details screen, with onBack as payload.
     */
    constructor(onBack: () -> Unit, enabled: Boolean) : this(onBack, enabled, 1)

    /**
     * No when branch matches 3, so this instance lands in the else branch.
     */
    constructor(enabled: Boolean, onSelect: (FilterOption) -> Unit) : this(onSelect, enabled, 3)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        return when (kind) {
            0 -> {
                val count = payload as Int?
                val composer = p2 as u1.o_2
                val changed = p3 as Int
                // composer.T gets the low bit and whether changed and 0x11 differs from 16;
                // changed 16 gives false and only composer.W() runs, while 0 or 17 gives true.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val verticalAlignment = i2.d_2.Q
                    val measurePolicy = f2_2.a(i0.l.g(6f), verticalAlignment, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val companion = i2.n_2.g
                    val materialized = i2.a_2.c(companion, composer)
                    val constructor = j3.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.q0()
                    }
                    p_2.E(measurePolicy, composer, j3.g_2.f)
                    p_2.E(localMap, composer, j3.g_2.e)
                    p_2.v(composer, compositeKeyHash, j3.g_2.g)
                    p_2.A(composer, j3.g_2.h)
                    p_2.E(materialized, composer, j3.g_2.d)
                    val label = resolveString(R.string.text_to_image_tab_generate, composer).lowercase(Locale.ROOT)
                    val text = f0_2.c(label, b4.c_2.a.s().b())
                    val typographyLocal = xa_2.a
                    ga_2.b(
                        text, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.k(typographyLocal) as wa_2).buttonTextStyle(), composer, 0, 0, 131070,
                    )
                    // With no count, only the label is emitted; otherwise an icon sized with 16f
                    // and the count text follow it, e.g. count 42 shows "~42" when enabled and
                    // "42" otherwise.
                    if (count == null) {
                        composer.c0(-564632645)
                    } else {
                        composer.c0(-564632644)
                        k1_2.a(432, 8, 0L, k2_2.j(companion, 16f), null, composer, countIcon())
                        // An approximate count is prefixed with "~".
                        ga_2.b(
                            if (enabled) "~$count" else count.toString(), null, 0L, null, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            p0_2.a(
                                (composer.k(typographyLocal) as wa_2).buttonTextStyle(), 0L, 0L, null, null, null, 0L,
                                null, null, 0, 0L, null, null, 16777151,
                            ),
                            composer, 0, 0, 131070,
                        )
                    }
                    composer.r(false)
                    composer.r(true)
                } else {
                    composer.W()
                }
                Unit
            }

            1 -> {
                val onBack = payload as () -> Unit
                val entry = p1 as o9.k
                val composer = p2 as u1.o_2
                // The route is read from the entry, and its isVideoPreview flag alone decides
                // which view model type backs the screen.
                val videoPreview =
                    (vl0.b_2.E(entry, ValnoTraRoute::class) as ValnoTraRoute).isVideoPreview
                val empty = u1.k.a
                val viewModel: HistoryDetailsViewModel
                if (videoPreview) {
                    composer.c0(-1755414503)
                    val scope = em0.b_2.a(composer)
                    // The cached value is reused only when neither the null key nor scope reports
                    // a change and the slot isn't empty; otherwise pj.d_2.c creates a fresh
                    // VideoHistoryDetailsViewModel for this scope.
                    val invalid = composer.g(null) or composer.g(scope)
                    val cached = composer.O()
                    viewModel = (
                        if (invalid || cached === empty) {
                            pj.d_2.c(VideoHistoryDetailsViewModel::class.java, scope, null, null, composer)
                        } else {
                            cached
                        }
                        ) as VideoHistoryDetailsViewModel
                    composer.r(false)
                } else {
                    composer.c0(-1755348070)
                    val scope = em0.b_2.a(composer)
                    // Same reuse rule as the video branch, applied to
                    // ImageHistoryDetailsViewModel.
                    val invalid = composer.g(null) or composer.g(scope)
                    val cached = composer.O()
                    viewModel = (
                        if (invalid || cached === empty) {
                            pj.d_2.c(ImageHistoryDetailsViewModel::class.java, scope, null, null, composer)
                        } else {
                            cached
                        }
                        ) as ImageHistoryDetailsViewModel
                    composer.r(false)
                }
                // Both view model types are passed as HistoryDetailsViewModel, with enabled
                // forwarded unchanged.
                ImageGeneratorRoot(onBack, viewModel, enabled, null, composer, 0)
                Unit
            }

            2 -> {
                val content = payload as () -> Unit
                val modifier = p1 as i2.q_2
                val composer = p2 as u1.o_2
                composer.c0(-196777734)
                val color = (composer.k(a1_2.a) as z0_2).a
                // The draw value is rebuilt when the theme color, content or enabled changes, and
                // stored back with n0 so later calls with the same three values reuse it.
                val changedColor = composer.f(color) or composer.g(content)
                val invalid = changedColor or composer.h(enabled)
                var draw = composer.O()
                if (invalid || draw === u1.k.a) {
                    draw = g1.g_2(color, content, enabled)
                    composer.n0(draw)
                }
                // Unlike the other kinds, this one returns the modifier built from the incoming
                // modifier and draw.
                val result = m2.g_2.e(modifier, draw as (Any?) -> Unit)
                composer.r(false)
                result
            }

            else -> {
                val onSelect = payload as (FilterOption) -> Unit
                val option = p1 as FilterOption
                val composer = p2 as u1.o_2
                var changed = p3 as Int
                // If the caller left bits 6 clear, the option's ordinal fills them: 4 when
                // composer.e(option.ordinal) is true, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.e(option.ordinal)) 4 else 2
                }
                // Example: changed 16 becomes 18 or 20; 18 and 0x13 is 18, so the flag is false,
                // while 20 masks to 16 and the flag is true.
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val colorSchemeLocal = w_2.a
                    val primary = (composer.k(colorSchemeLocal) as v_2).a
                    val transparent = s_2.h
                    val scheme = composer.k(colorSchemeLocal) as v_2
                    var defaults = scheme.i0
                    // The default colors are built once per scheme from four scheme colors, two of
                    // them at 0.38 alpha, and kept in scheme.i0 for later calls.
                    if (defaults == null) {
                        defaults = m5_2(
                            w_2.c(scheme, r0_2.d), w_2.c(scheme, r0_2.f),
                            s_2.b(0.38f, w_2.c(scheme, r0_2.a)), s_2.b(0.38f, w_2.c(scheme, r0_2.b)),
                        )
                        scheme.i0 = defaults
                    }
                    // 16L is the unspecified color, which falls back to the scheme defaults.
                    val colors = m5_2(
                        if (transparent != 16L) transparent else defaults.a,
                        if (transparent != 16L) transparent else defaults.b,
                        if (primary != 16L) primary else defaults.c,
                        if (transparent == 16L) defaults.d else transparent,
                    )
                    // enabled serves as the selected flag, and its negation is the fourth argument
                    // to o5_2.a.
                    val selected = enabled
                    // The click lambda is rebuilt when onSelect changes or the option bits equal
                    // 4, so a new option gets a lambda capturing it.
                    val invalid = composer.g(onSelect) or ((changed and 0xe) == 4)
                    var onClick = composer.O()
                    if (invalid || onClick === u1.k.a) {
                        onClick = { onSelect(option) }
                        composer.n0(onClick)
                    }
                    o5_2.a(selected, onClick as () -> Unit, null, !selected, colors, composer, 0, 36)
                } else {
                    composer.W()
                }
                Unit
            }
        }
    }
}
