/*
 * Supplies the bodies of several composable lambdas through one Function3 class, choosing the body
 * by index and reading its data from captured. Each call casts arg2 to u1.o_2 and arg3 to an Int
 * flag word, so callers must pass arguments in that shape or the casts throw ClassCastException.
 * The bodies build account-row subtitles, wrap text, animate offsets, scale and alpha, show card
 * text, and draw tinted icons, drawables or RemoteAction icons. Any index that is negative or
 * above 7 runs the RemoteAction body.
 */
package account

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import card.CardMessage
import app.ui.layout.k2_2
import lambdas.TextContentLambda
import offset.AnimatedOffsetLambda
import app.layout2.ga_2
import app.layout2.h9
import app.layout2.na_2
import app.layout2.pa_2
import app.layout2.q5_2
import app.layout2.wa_2
import app.layout2.xa_2
import settings.option.MediaTrack
import settings.option.UserItem
import settings.option.VersionItem
import app.core2.q1_2
import app.core2.u1_2

/**
 * Composable lambdas sharing one class; [index] selects the body and
 * [captured] holds the value the body closes over.
 */
class ComposeContentLambda(
    val index: Int,
    val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (index) {
            // Returns the row subtitle: the user name for UserItem, the version for VersionItem,
            // otherwise the string for subtitleRes, or null when the item has none; captured must
            // be a MyAccountScreenState.
            0 -> {
                val item = arg1 as MediaTrack
                val composer = arg2 as u1.o_2
                (arg3 as Number).toInt()
                val state = captured as MyAccountScreenState
                // Every c0 call below is paired with an r(false) on each branch before returning,
                // and that balance must be kept when branches are added.
                composer.c0(964880946)
                val subtitle: String?
                if (item == UserItem) {
                    composer.c0(-462344261)
                    composer.r(false)
                    subtitle = state.userName
                } else if (item == VersionItem) {
                    composer.c0(-462342633)
                    composer.r(false)
                    subtitle = state.version
                } else {
                    composer.c0(-1447679402)
                    val resId: Int? = item.subtitleRes
                    if (resId == null) {
                        composer.c0(-1447679403)
                        composer.r(false)
                        subtitle = null
                    } else {
                        composer.c0(-1447679402)
                        subtitle = dp.t1_2.F(resId, composer)
                        composer.r(false)
                    }
                    composer.r(false)
                }
                composer.r(false)
                return subtitle
            }
            1 -> {
                val scope = arg1 as pa_2
                val composer = arg2 as u1.o_2
                var changed = (arg3 as Number).toInt()
                if ((changed and 6) == 0) {
                    // When the bits in mask 6 are clear, the flag word gets 4 if the scope check
                    // returns true and 2 otherwise; bit 8 picks whether g or i makes that check.
                    changed = changed or (if (if ((changed and 8) == 0) composer.g(scope) else composer.i(scope)) 4 else 2)
                }
                // The body runs only when T returns true; with changed = 18, (18 and 0x13) is 18,
                // so the second argument is false, while changed = 2 gives true; otherwise W is
                // called instead.
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // The captured value is passed on wrapped in TextContentLambda(9, ...), so
                    // captured must be a String here.
                    na_2.a(
                        scope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                        c2.f_2.d(-999924215, TextContentLambda(9, captured as String), composer), composer,
                        (changed and 0xe) or 0x30000000
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            // Animates both fields of the captured h9 pair with the DefaultSpatial spec and
            // returns a modifier built from the animated values.
            2 -> {
                val modifier = arg1 as i2.q_2
                val composer = arg2 as u1.o_2
                (arg3 as Number).toInt()
                composer.c0(-1541271084)
                val values = captured as h9
                val second = values.b
                val spatial = t1.z_2.DefaultSpatial
                val animatedSecond = y.e_2.a(second, q5_2.E(spatial, composer), composer, 0, 12)
                val animatedFirst = y.e_2.a(values.a, q5_2.E(spatial, composer), composer, 0, 12)
                val filled = k2_2.q(modifier.x(k2_2.a), i2.d_2.M, 2)
                val firstChanged = composer.g(animatedFirst)
                var remembered = composer.O()
                // The offset lambda is rebuilt only when g reports a change in the first animated
                // value or the stored value is still u1.k.a; the new lambda is then stored through
                // n0.
                if (firstChanged || remembered === u1.k.a) {
                    remembered = AnimatedOffsetLambda(animatedFirst, 5)
                    composer.n0(remembered)
                }
                val result = k2_2.n(
                    i0.c_2.z(filled, remembered as Function1<*, *>),
                    (animatedSecond.value as h4.f_2).g
                )
                composer.r(false)
                return result
            }
            // Scale runs between 0.8 and 1.0 and alpha between 0 and 1, following the Boolean
            // states of the captured transition; for example, current false and target true
            // animate scale from 0.8 to 1.0 and alpha from 0 to 1, and the same scale is applied
            // to both axes.
            3 -> {
                val modifier = arg1 as i2.q_2
                val composer = arg2 as u1.o_2
                (arg3 as Number).toInt()
                composer.c0(-1498516085)
                val scaleSpec = q5_2.E(t1.z_2.FastSpatial, composer)
                val alphaSpec = q5_2.E(t1.z_2.FastEffects, composer)
                val transition = captured as q1_2
                val converter = y.d_2.j
                val currentState = transition.a
                val targetState = transition.d
                val current = currentState.t() as Boolean
                composer.c0(-1553362193)
                val one = 1.0f
                val initialScale = if (current) 1.0f else 0.8f
                composer.r(false)
                val target = targetState.value as Boolean
                composer.c0(-1553362193)
                val targetScale = if (target) 1.0f else 0.8f
                composer.r(false)
                transition.f()
                composer.c0(386845748)
                composer.r(false)
                val scale = u1_2.c(transition, initialScale, targetScale, scaleSpec, converter, composer, 196608)
                val currentVisible = transition.a.t() as Boolean
                composer.c0(2073045083)
                val initialAlpha = if (currentVisible) 1.0f else 0.0f
                composer.r(false)
                val targetVisible = targetState.value as Boolean
                composer.c0(2073045083)
                // This mirrors the initial alpha, where true maps to one (1.0) and false maps to
                // 0.
                val targetAlpha = if (!targetVisible) 0.0f else one
                composer.r(false)
                transition.f()
                composer.c0(-281714272)
                composer.r(false)
                val alpha = u1_2.c(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 196608)
                val result = p2.y_2.p(
                    modifier, (scale.P.value as Number).toFloat(),
                    (scale.P.value as Number).toFloat(), (alpha.P.value as Number).toFloat(), 0.0f,
                    null, 131064
                )
                composer.r(false)
                return result
            }
            // arg1 is ignored, and the captured c2.e_2 is invoked with the composer and 0.
            4 -> {
                arg1 as Void?
                val composer = arg2 as u1.o_2
                (arg3 as Number).toInt()
                (captured as c2.e_2).invoke(composer, 0)
                return Unit
            }
            // Shows the CardMessage text with the i2.n_2.g modifier and the style from xa_2.a;
            // here the gate uses mask 0x11 and compares against 16.
            5 -> {
                arg1 as i0.b0_2
                val composer = arg2 as u1.o_2
                val changed = (arg3 as Number).toInt()
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = i0.c_2.E(i2.n_2.g, 12, 8)
                    val style = (composer.k(xa_2.a) as wa_2).i
                    ga_2.b(
                        (captured as CardMessage).text, modifier, (composer.k(p1.w_2.a) as p1.v_2).b, null, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            6 -> {
                val color = (arg1 as p2.s_2).a
                val composer = arg2 as u1.o_2
                var changed = (arg3 as Number).toInt()
                // The flag bits come from whether composer.f accepts the color: 4 if it returns
                // true, 2 if it does not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(color)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // Shifting the flag word left by 3 and masking with 0x70 moves its low bits
                    // up; for example, changed = 4 gives 32.
                    x0.j_2.b((captured as v0.d_2).c, color, composer, (changed shl 3) and 0x70)
                } else {
                    composer.W()
                }
                return Unit
            }
            7 -> {
                (arg1 as p2.s_2).a
                val composer = arg2 as u1.o_2
                val changed = (arg3 as Number).toInt()
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // captured must be a Drawable, which is drawn with flags 48.
                    val drawable = captured as Drawable
                    x0.o_2.a.a(drawable, composer, 48)
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                (arg1 as p2.s_2).a
                val composer = arg2 as u1.o_2
                val changed = (arg3 as Number).toInt()
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Any index outside 0 to 7 lands here, so captured must be a RemoteAction
                    // whose icon is drawn.
                    val icon = (captured as RemoteAction).icon
                    x0.o_2.a.b(icon, composer, 48)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
