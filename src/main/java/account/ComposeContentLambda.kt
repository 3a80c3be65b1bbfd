@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package account

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import card.CardMessage
import lambdas.TextContentLambda
import offset.AnimatedOffsetLambda
import app.layout2.h9
import app.layout2.na_2
import app.layout2.pa_2
import app.layout2.q5_2
import app.timeline.MediaTrack
import settings.option.UserItem
import settings.option.VersionItem
import app.core2.u1_2
import app.account.screen.MyAccountScreenState
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.LocalTypography
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import app.compose.lowered.MaterialThemeKt
import androidx.compose.animation.core.Transition

/**
 * Composable lambdas sharing one class; [index] selects the body and
 * [captured] holds the value the body closes over.
 */
class ComposeContentLambda(
    val index: Int,
    val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * arg2 is always a u1.o_2 and arg3 an Int flag mask, while arg1 and captured change type with
     * index. A type that doesn't match its index throws ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (index) {
            // Returns the subtitle: userName for UserItem, version for VersionItem, otherwise the
            // subtitleRes string, or null when there is none. On every path each c0 call is
            // matched by an r(false) before returning.
            0 -> {
                val item = arg1 as MediaTrack
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                val state = captured as MyAccountScreenState
                composer.startReplaceGroup(964880946)
                val subtitle: String?
                if (item == UserItem) {
                    composer.startReplaceGroup(-462344261)
                    composer.endReplaceGroup()
                    subtitle = state.userName
                } else if (item == VersionItem) {
                    composer.startReplaceGroup(-462342633)
                    composer.endReplaceGroup()
                    subtitle = state.version
                } else {
                    composer.startReplaceGroup(-1447679402)
                    val resId: Int? = item.subtitleRes
                    if (resId == null) {
                        composer.startReplaceGroup(-1447679403)
                        composer.endReplaceGroup()
                        subtitle = null
                    } else {
                        composer.startReplaceGroup(-1447679402)
                        subtitle = dp.t1_2.F(resId, composer)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                return subtitle
            }
            1 -> {
                val scope = arg1 as pa_2
                val composer = arg2 as Composer
                var changed = (arg3 as Number).toInt()
                // When bits 0x6 are clear they are filled in: 4 if the check on scope returns
                // true, else 2. Bit 8 picks i over g. Example: changed 0 calls g(scope), and a
                // true result makes changed 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                }
                // The body runs unless T returns false. T's second argument is false only when
                // bits 0x13 equal exactly 18: changed 2 gives true, changed 18 gives false and W()
                // instead.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    na_2.a(
                        scope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                        composableLambda(composer, -999924215, true, TextContentLambda(9, captured as String)), composer,
                        (changed and 0xe) or 0x30000000
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val modifier = arg1 as Modifier
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                composer.startReplaceGroup(-1541271084)
                val values = captured as h9
                val second = values.b
                val spatial = t1.z_2.DefaultSpatial
                // Both values animate with the same DefaultSpatial spec.
                val animatedSecond = y.e_2.a(second, q5_2.E(spatial, composer), composer, 0, 12)
                val animatedFirst = y.e_2.a(values.a, q5_2.E(spatial, composer), composer, 0, 12)
                val filled = (modifier.then(Modifier.fillMaxWidth())).wrapContentSize(Alignment.BottomStart)
                val firstChanged = composer.changed(animatedFirst)
                var remembered = composer.rememberedValue()
                // The lambda is rebuilt only when animatedFirst changed or O() returns the u1.k.a
                // marker; otherwise the stored one is reused.
                if (firstChanged || remembered === Composer.Empty) {
                    remembered = AnimatedOffsetLambda(animatedFirst, 5)
                    composer.updateRememberedValue(remembered)
                }
                val result = (filled.offset(remembered as Function1<*, *>)).width(((animatedSecond.value as Dp).value).dp)
                composer.endReplaceGroup()
                return result
            }
            // Scale runs between 0.8 and 1.0 and alpha between 0 and 1, from the current (a) and
            // target (d) Boolean states. Example: false to true gives scale 0.8 to 1.0 and alpha 0
            // to 1.
            3 -> {
                val modifier = arg1 as Modifier
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                composer.startReplaceGroup(-1498516085)
                val scaleSpec = q5_2.E(t1.z_2.FastSpatial, composer)
                val alphaSpec = q5_2.E(t1.z_2.FastEffects, composer)
                val transition = captured as Transition<Any?>
                val converter = y.d_2.j
                val currentState = transition.a
                val targetState = transition.d
                val current = currentState.t() as Boolean
                composer.startReplaceGroup(-1553362193)
                val one = 1.0f
                val initialScale = if (current) 1.0f else 0.8f
                composer.endReplaceGroup()
                val target = targetState.value as Boolean
                composer.startReplaceGroup(-1553362193)
                val targetScale = if (target) 1.0f else 0.8f
                composer.endReplaceGroup()
                transition.f()
                composer.startReplaceGroup(386845748)
                composer.endReplaceGroup()
                val scale = u1_2.c(transition, initialScale, targetScale, scaleSpec, converter, composer, 196608)
                val currentVisible = transition.a.t() as Boolean
                composer.startReplaceGroup(2073045083)
                val initialAlpha = if (currentVisible) 1.0f else 0.0f
                composer.endReplaceGroup()
                val targetVisible = targetState.value as Boolean
                composer.startReplaceGroup(2073045083)
                val targetAlpha = if (!targetVisible) 0.0f else one
                composer.endReplaceGroup()
                transition.f()
                composer.startReplaceGroup(-281714272)
                composer.endReplaceGroup()
                val alpha = u1_2.c(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 196608)
                // The same scale value is passed for both axes, followed by alpha.
                val result = p2.y_2.p(
                    modifier, (scale.P.value as Number).toFloat(),
                    (scale.P.value as Number).toFloat(), (alpha.P.value as Number).toFloat(), 0.0f,
                    null, 131064
                )
                composer.endReplaceGroup()
                return result
            }
            4 -> {
                // arg1 must be null; captured is invoked with the composer and 0.
                arg1 as Void?
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                (captured as ComposableLambda).invoke(composer, 0)
                return Unit
            }
            5 -> {
                arg1 as i0.b0_2
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // False only when bits 0x11 equal exactly 16; then W() runs instead of the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = Modifier.padding(12.dp, 8.dp)
                    val style = (composer.consume(LocalTypography) as Typography).titleSmall
                    TextKt.Text((captured as CardMessage).text, modifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val color = (arg1 as Color).value.toLong()
                val composer = arg2 as Composer
                var changed = (arg3 as Number).toInt()
                if ((changed and 6) == 0) {
                    // Bits 0x6 are filled from f(color): 4 when true, else 2.
                    changed = changed or (if (composer.changed(color)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Moves bits 0xe of changed up to 0x70, e.g. changed 4 becomes 32.
                    x0.j_2.b((captured as v0.d_2).c, color, composer, (changed shl 3) and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                (arg1 as Color).value.toLong()
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Only captured differs from the last branch: a Drawable here, a
                    // RemoteAction's icon there.
                    val drawable = captured as Drawable
                    x0.o_2.a.a(drawable, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                (arg1 as Color).value.toLong()
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val icon = (captured as RemoteAction).icon
                    x0.o_2.a.b(icon, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
