@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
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
import offsets.OffsetLambda
import app.ui6.s9_2
import app.ui6.v5_2
import app.ui6.xa_2
import app.ui6.za_2
import p2.x_2
import menu.j_2
import app.player5.v1_2
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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
 * Selects one composable body by kind. captured holds whatever that body casts it to, and any kind
 * other than 0 to 7 falls through to the RemoteAction icon branch.
 */
class ComposableLambdaWrapper(val kind: Int,
                              val captured: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, i: Any?):  Any? = when (kind) {
    0 -> {
        val composer = p1 as Composer
        val changed = (i as Number).toInt()
        // changed & 0x11 equals 16 only when bit 4 is set and bit 0 is clear. For example, 16
        // makes the second argument false, while 17 and 0 make it true.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = Modifier.padding(12.dp, 8.dp)
            val style = (composer.consume(LocalTypography) as Typography).titleSmall
            TextKt.Text((captured as RecommendedTopic).topic, modifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    1 -> {
        val scope = p0 as za_2
        val composer = p1 as Composer
        var changed = (i as Number).toInt()
        // Bits 1 and 2 are filled only when the caller left them zero: 4 if the check on scope
        // returns true, 2 otherwise. Bit 3 picks whether f or h makes that check.
        if ((changed and 6) == 0) {
            changed = changed or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
        }
        // Mask 0x13 also covers bit 1. For example, 18 gives false, while 22 (bit 2 added) gives
        // true.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // The last argument keeps bits 1 to 3 of changed and always sets bits 28 and 29. For
            // example, changed 4 gives 0x30000004.
            xa_2.a(
                scope, null, 0f, null, 0L, 0L, 0f, 0f,
                g_2.d(-999924215, TextContentLambda(7, captured as String), composer), composer,
                (changed and 0xe) or 0x30000000
            )
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    2 -> {
        val modifier = p0 as Modifier
        val composer = p1 as Composer
        composer.startReplaceGroup(-1541271084)
        val position = captured as s9_2
        val width = position.b
        val spec = t1.z_2.DefaultSpatial
        // Width and offset are animated as separate states from the same DefaultSpatial spec.
        val animatedWidth = y.e_2.a(width, v5_2.E(spec, composer), composer, 0, 12)
        val animatedOffset = y.e_2.a(position.a, v5_2.E(spec, composer), composer, 0, 12)
        val filled = (modifier.then(Modifier.fillMaxWidth())).wrapContentSize(Alignment.BottomStart)
        val offsetChanged = composer.changed(animatedOffset)
        // Remembered offset lambda, recreated when the animated offset state changes
        var offset = composer.rememberedValue()
        if (offsetChanged || offset === Composer.Empty) {
            offset = OffsetLambda(animatedOffset, 5)
            composer.updateRememberedValue(offset)
        }
        val result = (filled.offset(offset as Function1<Any?, Any?>)).width(((animatedWidth.value as Dp).value).dp)
        composer.endReplaceGroup()
        result
    }
    3 -> {
        val modifier = p0 as Modifier
        val composer = p1 as Composer
        composer.startReplaceGroup(-1498516085)
        val scaleSpec = v5_2.E(t1.z_2.FastSpatial, composer)
        val alphaSpec = v5_2.E(t1.z_2.FastEffects, composer)
        val transition = captured as Transition<Any?>
        val converter = y.d_2.j
        val currentState = transition.a
        val targetState = transition.d

        // Scale: 0.8 when hidden, 1 when shown
        val currentShown = currentState.t() as Boolean
        composer.startReplaceGroup(-1553362193)
        val initialScale = if (currentShown) 1f else 0.8f
        composer.endReplaceGroup()
        val targetShown = targetState.value as Boolean
        composer.startReplaceGroup(-1553362193)
        val targetScale = if (targetShown) 1f else 0.8f
        composer.endReplaceGroup()
        transition.f()
        composer.startReplaceGroup(386845748)
        composer.endReplaceGroup()
        val scale = v1_2.c(transition, initialScale, targetScale, scaleSpec, converter, composer, 196608)

        // Alpha: 0 when hidden, 1 when shown
        val currentVisible = transition.a.t() as Boolean
        composer.startReplaceGroup(2073045083)
        val initialAlpha = if (currentVisible) 1f else 0f
        composer.endReplaceGroup()
        val targetVisible = targetState.value as Boolean
        composer.startReplaceGroup(2073045083)
        val targetAlpha = if (targetVisible) 1f else 0f
        composer.endReplaceGroup()
        transition.f()
        composer.startReplaceGroup(-281714272)
        composer.endReplaceGroup()
        val alpha = v1_2.c(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 196608)

        // The same scale value goes in both positions after the modifier, and alpha goes third.
        val result = x_2.p(
            modifier, (scale.P.value as Number).toFloat(),
            (scale.P.value as Number).toFloat(), (alpha.P.value as Number).toFloat(), 0f, null, 131064
        )
        composer.endReplaceGroup()
        result
    }
    4 -> {
        val composer = p1 as Composer
        (captured as ComposableLambda).invoke(composer, 0)
        Unit
    }
    5 -> {
        // Label shown for a settings item
        val item = p0 as SettingItem
        val composer = p1 as Composer
        val state = captured as MyAccountScreenState
        composer.startReplaceGroup(964880946)
        val label: String?
        if (item == UserNameSetting) {
            composer.startReplaceGroup(-462344261)
            composer.endReplaceGroup()
            label = state.userName
        } else if (item == EmailSetting) {
            composer.startReplaceGroup(-462342633)
            composer.endReplaceGroup()
            label = state.email
        } else {
            composer.startReplaceGroup(-1447679402)
            val resId = item.titleRes
            // A null titleRes gives a null label, not an empty string.
            if (resId == null) {
                composer.startReplaceGroup(-1447679403)
                composer.endReplaceGroup()
                label = null
            } else {
                composer.startReplaceGroup(-1447679402)
                label = wn.a_2.s(resId.toInt(), composer)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        label
    }
    6 -> {
        val value = (p0 as Color).value.toLong()
        val composer = p1 as Composer
        var changed = (i as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(value)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // Shifting left by 3 and masking with 0x70 moves bits 1 to 3 into bits 4 to 6. For
            // example, 4 becomes 32 and 2 becomes 16.
            j_2.b((captured as v0.d_2).c, value, composer, (changed shl 3) and 0x70)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    7 -> {
        val composer = p1 as Composer
        val changed = (i as Number).toInt()
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Kind 7 draws a captured Drawable, and the else branch draws a RemoteAction's icon.
            // Both pass the fixed value 48.
            x0.o_2.a.a(captured as Drawable, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    else -> {
        val composer = p1 as Composer
        val changed = (i as Number).toInt()
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            x0.o_2.a.b((captured as RemoteAction).icon, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
}
}
