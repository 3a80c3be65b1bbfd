/*
 * Packs nine composable bodies into one Function3 chosen by kind, with captured holding the one
 * value each body needs. Every branch takes the value named composer from p1; most also read flags
 * from i and, where needed, a receiver from p0. Branches 0, 1, 4, 6, 7 and the fallback return
 * Unit. Branches 2 and 3 return a new modifier built from p0, and branch 5 returns a label string
 * or null.
 */
package app.quatavik.chat

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import app.account.screen.MyAccountScreenState
import app.prompt.model.RecommendedTopic
import app.settings.items.EmailSetting
import app.settings.items.SettingItem
import app.settings.items.UserNameSetting
import app.compose4.g_2
import content.TextContentLambda
import app.compose5.j2_2
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import offsets.OffsetLambda
import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.qa_2
import app.ui6.s9_2
import app.ui6.v5_2
import app.ui6.xa_2
import app.ui6.y_2
import app.ui6.z_2
import app.ui6.za_2
import p2.r_2
import p2.x_2
import app.runtime.k
import app.runtime.o_2
import menu.j_2
import app.player5.q1_2
import app.player5.v1_2

/**
 * kind must match the type held in captured, because every branch casts it without a check; a
 * mismatch throws ClassCastException.
 */
class ComposableLambdaWrapper(val kind: Int,
                              val captured: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * i arrives as a boxed number and is converted with toInt; branches 2, 3, 4 and 5 never read
     * it.
     */
    override fun invoke(p0: Any?, p1: Any?, i: Any?):  Any? = when (kind) {
    0 -> {
        val composer = p1 as o_2
        val changed = (i as Number).toInt()
        // The second argument is false only when the 0x11 bits of changed equal exactly 16. For
        // example, changed 16 gives false and changed 17 gives true; when S returns false, V runs
        // instead of the content.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val modifier = i0.c_2.E(n_2.g, 12, 8)
            val style = (composer.j(hb_2.a) as gb_2).i
            // The captured RecommendedTopic's topic is the text, and style is read from hb_2.a
            // through the composer.
            qa_2.b(
                (captured as RecommendedTopic).topic, modifier, (composer.j(z_2.a) as y_2).b, null, 0L, null, null,
                0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064
            )
        } else {
            composer.V()
        }
        Unit
    }
    1 -> {
        val scope = p0 as za_2
        val composer = p1 as o_2
        var changed = (i as Number).toInt()
        // One of the 6 bits is filled in only when both are clear. Bit 8 picks whether composer.f
        // or composer.h checks scope; a true result adds 4 and false adds 2, so changed 0 with f
        // true becomes 4.
        if ((changed and 6) == 0) {
            changed = changed or (if (if ((changed and 8) == 0) composer.f(scope) else composer.h(scope)) 4 else 2)
        }
        // Here the mask widens to 0x13 against 18, so changed 18 gives false, while the 4 from the
        // step above gives true.
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            // The captured string is wrapped in a TextContentLambda of kind 7 and passed as
            // content; the 0xe bits of changed are forwarded with 0x30000000 added.
            xa_2.a(
                scope, null, 0f, null, 0L, 0L, 0f, 0f,
                g_2.d(-999924215, TextContentLambda(7, captured as String), composer), composer,
                (changed and 0xe) or 0x30000000
            )
        } else {
            composer.V()
        }
        Unit
    }
    2 -> {
        val modifier = p0 as q_2
        val composer = p1 as o_2
        // This b0 is matched by the composer.q(false) just before the result is returned.
        composer.b0(-1541271084)
        val position = captured as s9_2
        val width = position.b
        val spec = t1.z_2.DefaultSpatial
        // Width and offset from the captured s9_2 each go through y.e_2.a with the same spec
        // resolved by v5_2.E.
        val animatedWidth = y.e_2.a(width, v5_2.E(spec, composer), composer, 0, 12)
        val animatedOffset = y.e_2.a(position.a, v5_2.E(spec, composer), composer, 0, 12)
        val filled = j2_2.q(modifier.x(j2_2.a), i2.d_2.M, 2)
        val offsetChanged = composer.f(animatedOffset)
        // Remembered offset lambda, recreated when the animated offset state changes
        var offset = composer.N()
        // The stored value is rebuilt when composer.f reports that animatedOffset changed or when
        // N returns k.a, and m0 stores the new lambda for later calls.
        if (offsetChanged || offset === k.a) {
            offset = OffsetLambda(animatedOffset, 5)
            composer.m0(offset)
        }
        // The offset lambda is applied to the filled modifier, then the g field of the animated
        // width value is passed to j2_2.n.
        val result = j2_2.n(i0.c_2.z(filled, offset as ai0.c_2), (animatedWidth.value as h4.f_2).g)
        composer.q(false)
        result
    }
    3 -> {
        val modifier = p0 as q_2
        val composer = p1 as o_2
        composer.b0(-1498516085)
        val scaleSpec = v5_2.E(t1.z_2.FastSpatial, composer)
        val alphaSpec = v5_2.E(t1.z_2.FastEffects, composer)
        val transition = captured as q1_2
        val converter = y.d_2.j
        // The transition's a and d give the current and target visibility, and each is mapped to a
        // start and end value for scale and for alpha.
        val currentState = transition.a
        val targetState = transition.d

        // Scale: 0.8 when hidden, 1 when shown
        val currentShown = currentState.t() as Boolean
        composer.b0(-1553362193)
        val initialScale = if (currentShown) 1f else 0.8f
        composer.q(false)
        val targetShown = targetState.value as Boolean
        composer.b0(-1553362193)
        val targetScale = if (targetShown) 1f else 0.8f
        composer.q(false)
        transition.f()
        composer.b0(386845748)
        composer.q(false)
        // For example, going from shown to hidden passes a start of 1 and an end of 0.8 with the
        // FastSpatial spec.
        val scale = v1_2.c(transition, initialScale, targetScale, scaleSpec, converter, composer, 196608)

        // Alpha: 0 when hidden, 1 when shown
        val currentVisible = transition.a.t() as Boolean
        composer.b0(2073045083)
        val initialAlpha = if (currentVisible) 1f else 0f
        composer.q(false)
        val targetVisible = targetState.value as Boolean
        composer.b0(2073045083)
        val targetAlpha = if (targetVisible) 1f else 0f
        composer.q(false)
        transition.f()
        composer.b0(-281714272)
        composer.q(false)
        // Going from hidden to shown passes 0 and 1 with the FastEffects spec.
        val alpha = v1_2.c(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 196608)

        // The same scale value fills two argument slots, followed by alpha.
        val result = x_2.p(
            modifier, (scale.P.value as Number).toFloat(),
            (scale.P.value as Number).toFloat(), (alpha.P.value as Number).toFloat(), 0f, null, 131064
        )
        composer.q(false)
        result
    }
    4 -> {
        val composer = p1 as o_2
        (captured as c2.f_2).invoke(composer, 0)
        Unit
    }
    5 -> {
        // Label shown for a settings item
        val item = p0 as SettingItem
        val composer = p1 as o_2
        val state = captured as MyAccountScreenState
        composer.b0(964880946)
        val label: String?
        if (item == UserNameSetting) {
            composer.b0(-462344261)
            composer.q(false)
            label = state.userName
        } else if (item == EmailSetting) {
            composer.b0(-462342633)
            composer.q(false)
            label = state.email
        } else {
            composer.b0(-1447679402)
            val resId = item.titleRes
            if (resId == null) {
                composer.b0(-1447679403)
                composer.q(false)
                label = null
            } else {
                composer.b0(-1447679402)
                label = wn.a_2.s(resId.toInt(), composer)
                composer.q(false)
            }
            composer.q(false)
        }
        composer.q(false)
        label
    }
    6 -> {
        val value = (p0 as r_2).a
        val composer = p1 as o_2
        var changed = (i as Number).toInt()
        // As in branch 1, missing 6 bits are derived, here from composer.e on the unwrapped value.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.e(value)) 4 else 2)
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            // Shifting left by 3 moves the value bits into 0x70: changed 4 becomes 32, and 2
            // becomes 16.
            j_2.b((captured as v0.d_2).c, value, composer, (changed shl 3) and 0x70)
        } else {
            composer.V()
        }
        Unit
    }
    7 -> {
        val composer = p1 as o_2
        val changed = (i as Number).toInt()
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // Branch 7 passes the captured Drawable to a; the fallback below passes a
            // RemoteAction's icon to b.
            x0.o_2.a.a(captured as Drawable, composer, 48)
        } else {
            composer.V()
        }
        Unit
    }
    else -> {
        val composer = p1 as o_2
        val changed = (i as Number).toInt()
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            x0.o_2.a.b((captured as RemoteAction).icon, composer, 48)
        } else {
            composer.V()
        }
        Unit
    }
}
}
