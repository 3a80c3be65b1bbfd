/*
 * Bundles four two-argument Compose bodies chosen by kind, each casting up to three captured
 * values. Kind 0 lays out a text and an image inside the captured n4.j_2 scope, using the shared
 * ConstraintLambda instances. It invokes captured3 through p_2.h when the scope's b value differs
 * after composing. Kind 1 forwards its captures to b0_2.a, while kind 2 and every other kind
 * forward them to j1.a with different flag handling.
 */
package app.gartevia

import app.dispatch.x_2
import app.mediautil.v_2
import com.lanrovo.jalvomex.R
import dp.t1_2
import h3.b0_2
import h3.v0_2
import app.combinators.n_2
import app.combinators.q_2
import j3.k1_2
import k3.j1
import k3.t0_2
import k3.u_2
import kotlin.jvm.internal.Lambda
import app.layout2.ga_2
import app.layout2.w_2
import app.layout2.wa_2
import app.layout2.xa_2
import app.coroutine2.o_2
import app.coroutine2.p_2
import app.coroutine2.u0_2

class FragmentContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?

    constructor(captured1: Any?, captured2: Any?, callback: Function<*>, kind: Int) : super(2) {
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        captured3 = callback
    }

    /**
     * flags is accepted but not stored.
     */
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as o_2
                val changed = (second as Number).toInt()
                val layoutScope = captured2 as n4.j_2
                // Skips to W only when the low two bits equal 2 and composer.D() is also true;
                // changed = 3 always composes.
                if ((changed and 3) == 2 && composer.D()) {
                    composer.W()
                } else {
                    (captured1 as u0_2).setValue(Unit)
                    // Value of b taken before f() and the children below; the comparison at the
                    // end uses it to decide whether captured3 runs.
                    val helpersHash = layoutScope.b
                    layoutScope.f()
                    composer.c0(1575474206)
                    val refs = layoutScope.d().r as n4.j_2
                    // Two separate c() calls give two refs: the first for the text and the second
                    // for the image.
                    val textRef = refs.c()
                    val imageRef = refs.c()
                    val base = n_2.g
                    // Only the second padding value, 8, is nonzero.
                    val textModifier: q_2 = i0.c_2.H(base, 0.0f, 8f, 0.0f, 0.0f, 13)
                    var textConstraints = composer.O()
                    val empty = u1.k.a
                    // The value read is replaced by ALIGN_TO_PARENT and written back through n0
                    // only when it equals u1.k.a; otherwise the value read is used as the
                    // constraint block.
                    if (textConstraints == empty) {
                        textConstraints = ConstraintLambda.ALIGN_TO_PARENT
                        composer.n0(textConstraints)
                    }
                    val constrainedText = n4.j_2.b(textModifier, textRef, textConstraints as Function1<n4.d_2, Unit>)
                    val text = t1_2.F(R.string.ai_choice, composer)
                    val textStyle = v_2.r(composer.k(xa_2.a) as wa_2)
                    ga_2.b(
                        text, constrainedText, v_2.M(composer.k(w_2.a) as p1.v_2), null, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064,
                    )
                    val imageModifier: q_2 = i0.c_2.H(base, 0.0f, 6f, 0.0f, 0.0f, 13)
                    var imageConstraints = composer.O()
                    // Same read-or-store step as for the text, with SPREAD_CHAIN as the stored
                    // block.
                    if (imageConstraints == empty) {
                        imageConstraints = ConstraintLambda.SPREAD_CHAIN
                        composer.n0(imageConstraints)
                    }
                    val constrainedImage = n4.j_2.b(imageModifier, imageRef, imageConstraints as Function1<n4.d_2, Unit>)
                    val alignment = i2.d_2.N
                    x_2.c(
                        dm.a_2.q(R.drawable.ic_ai_robot, 0, composer), null, constrainedImage, alignment, h3.j_2.b,
                        0.0f, null, composer, 27704, 96,
                    )
                    composer.r(false)
                    // Helpers changed during composition: notify through the captured callback.
                    if (layoutScope.b != helpersHash) {
                        p_2.h(captured3 as Function0<Unit>, composer)
                    }
                }
                return Unit
            }
            1 -> {
                val composer = first as o_2
                // The flag word is fixed as p_2.H(49), and the second argument is not read.
                b0_2.a(captured1 as q_2, captured2 as c2.e_2, captured3 as v0_2, composer, p_2.H(49))
                return Unit
            }
            2 -> {
                val composer = first as o_2
                val changed = (second as Number).toInt()
                // Same low-bit check as the other bodies: changed = 2 runs W, and changed = 3
                // calls j1.a.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    j1.a(captured1 as u_2, captured2 as t0_2, captured3 as Function2<o_2, Int, Unit>, composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                val composer = first as o_2
                // Unlike kind 2, this branch ignores changed, always calls j1.a with p_2.H(1), and
                // casts captured1 to k1_2 instead of u_2.
                j1.a(captured1 as k1_2, captured2 as t0_2, captured3 as Function2<o_2, Int, Unit>, composer, p_2.H(1))
                return Unit
            }
        }
    }
}
