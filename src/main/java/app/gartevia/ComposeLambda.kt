/*
 * Holds three Compose bodies selected by mKind and switched by the anim flag. Kind 0 draws
 * LoadingStars. Kind 1 builds and returns a bordered, padded modifier. Any other kind draws
 * p1.h_2.a content when anim is set. Each c0 call is matched by an r(false) later in the same
 * branch, including the nested pairs in kind 1.
 */
package app.gartevia

import app.dispatch.x_2
import app.ui.LoadingStars
import app.ui.layout.k2_2
import app.combinators.n_2
import app.layout2.v_2
import app.layout2.w_2
import app.color.s_2
import app.coroutine2.o_2

class ComposeLambda(val `$anim`: Boolean, val mKind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (mKind) {
            0 -> {
                val composer = second as o_2
                val changed = third as Int
                // The mask here is 0x11, so changed = 16 gives T(0, false) and skips to W, while
                // changed = 17 gives T(1, true).
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The stars receive the negated flag, so anim = true passes false.
                    LoadingStars.Content(i0.c_2.D(n_2.g, 3f).x(k2_2.c), null, !`$anim`, composer, 3078)
                } else {
                    composer.W()
                }
                return Unit
            }
            1 -> {
                val modifier = first as i2.q_2
                val composer = second as o_2
                // Unlike the other kinds, this one reads the first argument as the modifier and
                // returns a value instead of Unit.
                composer.c0(-329440236)
                val borderWidth = 2f
                val shape = r0.f_2.a(12f)
                val borderColor: Long
                // With anim set, the border color is field a of the v_2 read through
                // composer.k(w_2.a); without it, the constant s_2.h is used.
                if (`$anim`) {
                    composer.c0(1235517563)
                    borderColor = (composer.k(w_2.a) as v_2).a
                    composer.r(false)
                } else {
                    composer.c0(1235518175)
                    composer.r(false)
                    borderColor = s_2.h
                }
                val result = i0.c_2.D(x_2.i(modifier, borderWidth, borderColor, shape), 4f)
                composer.r(false)
                return result
            }
            else -> {
                val composer = second as o_2
                val changed = third as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // When anim is false, only an empty c0/r(false) pair is made and nothing is
                    // drawn.
                    if (`$anim`) {
                        composer.c0(-1279876009)
                        val modifier = k2_2.j(n_2.g, 8f)
                        val colorSchemeLocal = w_2.a
                        p1.h_2.a(
                            modifier,
                            (composer.k(colorSchemeLocal) as v_2).k,
                            (composer.k(colorSchemeLocal) as v_2).k,
                            composer,
                            6,
                        )
                    } else {
                        composer.c0(-1022909783)
                    }
                    composer.r(false)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
