@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.audio.trimmer2

import app.ui6.v5_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTypography
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import app.compose.lowered.MaterialThemeKt

/**
 * Composable content: kind 0 shows the text held in [state],
 * any other kind shows an icon button switched by [state].
 */
class ContentRenderer(
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as Composer
                val changed = o1 as Int
                // Bits of [changed] tell the composer whether this call can be skipped; when it
                // can, V skips the group and nothing is emitted.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.padding(12f.dp, 6.dp)
                    val value = state.value as String?
                    val text = value ?: ""
                    val color = ga.u_2.D(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
                    val typography = composer.consume(LocalTypography) as Typography
                    TextKt.Text(text, modifier, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodySmall, composer, 48, 0, 131064)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val state = this.state
                    // [state] must hold a Boolean here, or the cast fails.
                    val icon = if (state.value as Boolean) wj0.b_2.r() else xj.c_2.m()
                    val stateChanged = composer.changed(state)
                    var onClick = composer.rememberedValue()
                    // The click handler is remembered in the composition and rebuilt only when
                    // [state] changes or the slot is still empty, so recompositions reuse one
                    // instance.
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = app.mivovia.ui.StateAction(state, 26)
                        composer.updateRememberedValue(onClick)
                    }
                    v5_2.g(
                        onClick as Function0<*>, null, false, null, null,
                        composableLambda(composer, 1121164567, true, app.forms.ui.IconContent(icon, 1)), composer,
                        1572864, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
