/*
 * Provides a composable block whose branch is fixed by kind and which reads its one state holder
 * on every run. Both branches run their body only when composer.S returns true, call composer.V
 * otherwise, and return lh0.e0_2.a.
 */
package app.audio.trimmer2

import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.qa_2
import app.ui6.v5_2
import app.ui6.y_2
import app.runtime.u0_2

/**
 * Composable content: kind 0 shows the text held in [state],
 * any other kind shows an icon button switched by [state].
 */
class ContentRenderer(
    @JvmField val state: u0_2<*>,
    @JvmField val kind: Int,
) : ai0.e_2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as u1.o_2
                val changed = o1 as Int
                // The second argument to composer.S is false only when the low two bits of changed
                // equal 2.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val modifier = i0.c_2.E(i2.n_2.g, 12f, 6)
                    // A null state value is rendered as an empty string.
                    val value = state.value as String?
                    val text = value ?: ""
                    val color = ga.u_2.D(composer.j(p1.z_2.a) as y_2)
                    val typography = composer.j(hb_2.a) as gb_2
                    qa_2.b(
                        text, modifier, color, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        typography.l, composer, 48, 0, 131064
                    )
                } else {
                    composer.V()
                }
                return lh0.e0_2.a
            }
            else -> {
                val composer = o as u1.o_2
                val changed = o1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val state = this.state
                    // The state value must be a Boolean here, unlike the String that kind 0
                    // expects.
                    val icon = if (state.value as Boolean) wj0.b_2.r() else xj.c_2.m()
                    val stateChanged = composer.f(state)
                    var onClick = composer.N()
                    // The click handler is cached in a composer slot and rebuilt only when
                    // composer.f(state) returns true or the slot still holds u1.k.a, so
                    // recompositions with the same holder reuse one instance.
                    if (stateChanged || onClick === u1.k.a) {
                        onClick = app.mivovia.ui.StateAction(state, 26)
                        composer.m0(onClick)
                    }
                    v5_2.g(
                        onClick as ai0.a_2<*>, null, false, null, null,
                        c2.g_2.d(1121164567, app.forms.ui.IconContent(icon, 1), composer), composer,
                        1572864, 62
                    )
                } else {
                    composer.V()
                }
                return lh0.e0_2.a
            }
        }
    }
}
