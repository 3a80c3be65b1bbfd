/*
 * Dispatches on kind to one of four composable bodies that share the target, scope and block
 * fields, each read as a different type per kind. Kinds 0 and 2 forward the three fields to b0_2.a
 * or k3.k1.a with a fixed packed argument and no skip check. Kind 1 forwards to k3.k1.a only when
 * S accepts the change bits. The remaining kind builds a constrained layout of a text label and an
 * icon; it writes to the target state, records the scope's b before emitting children, and runs
 * block as a side effect when b has moved.
 */
package app.ui3

import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.Lambda
import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.qa_2

class ContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val scope: Any?

    @JvmField
    val block: Any?

    constructor(target: Any?, scope: Any?, block: Any?, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.scope = scope
        this.block = block
    }

    constructor(target: Any?, scope: Any?, block: Function<*>, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.scope = scope
        this.block = block
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val composer = first as u1.o_2
                (second as Number).toInt()
                b0_2.a(target as i2.q_2, scope as c2.f_2, block as w0_2, composer, u1.p_2.H(49))
                Unit
            }
            1 -> {
                val composer = first as u1.o_2
                val changed = (second as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    k3.k1.a(target as k3.v_2, scope as k3.u0_2, block as (Any?, Any?) -> Unit, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            2 -> {
                val composer = first as u1.o_2
                (second as Number).toInt()
                k3.k1.a(target as j3.k1, scope as k3.u0_2, block as (Any?, Any?) -> Unit, composer, u1.p_2.H(1))
                Unit
            }
            else -> {
                val composer = first as u1.o_2
                val changed = (second as Number).toInt()
                val layoutScope = scope as n4.j_2
                val unit = Unit
                // Skips only when the low two bits equal 2 and C() is true. Any other bits, for
                // example changed = 0, compose the children even if C() would allow a skip.
                if ((changed and 3) == 2 && composer.C()) {
                    composer.V()
                } else {
                    (target as u1.u0_2<Any?>).value = unit
                    // b is read before f() runs so that the check after q(false) can tell whether
                    // composing the children changed it.
                    val helpersHashCode = layoutScope.b
                    layoutScope.f()
                    composer.b0(1575474206)
                    val references = layoutScope.d().r as n4.j_2
                    // c() is called twice on the same references object so the label and the icon
                    // each get their own reference.
                    val labelRef = references.c()
                    val iconRef = references.c()
                    val modifier = i2.n_2.g
                    val labelPadding = i0.c_2.H(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                    // The constraint lambda comes from the value N() returns. When that is u1.k.a,
                    // the x20.b_2 value is substituted and stored with m0, and the same check
                    // guards the icon below.
                    var labelConstraints = composer.N()
                    val empty = u1.k.a
                    if (labelConstraints === empty) {
                        labelConstraints = x20.b_2.r
                        composer.m0(labelConstraints)
                    }
                    val labelModifier = n4.j_2.b(labelPadding, labelRef, labelConstraints as (Any?) -> Unit)
                    // The label text is the ai_choice string resource, styled from the value read
                    // through hb_2.a.
                    val label = wn.a_2.s(R.string.ai_choice, composer)
                    val labelStyle = ga.u_2.p(composer.j(hb_2.a) as gb_2)
                    qa_2.b(label, labelModifier, ga.u_2.D(composer.j(p1.z_2.a) as p1.y_2), null, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, labelStyle, composer, 0, 0, 131064)
                    val iconPadding = i0.c_2.H(modifier, 0.0f, 6f, 0.0f, 0.0f, 13)
                    var iconConstraints = composer.N()
                    if (iconConstraints === empty) {
                        iconConstraints = x20.b_2.y
                        composer.m0(iconConstraints)
                    }
                    val iconModifier = n4.j_2.b(iconPadding, iconRef, iconConstraints as (Any?) -> Unit)
                    val alignment: i2.i_2 = i2.d_2.N
                    // The icon comes from the ic_ai_robot drawable and uses iconModifier, which is
                    // built on its own reference.
                    a0.x_2.c(nf.a_2.m(R.drawable.ic_ai_robot, 0, composer), null, iconModifier, alignment, j_2.b, 0.0f, null, composer, 27704,
                        96)
                    // Both children are emitted between b0(1575474206) and this q(false) call.
                    composer.q(false)
                    // The layout helpers changed while composing, so the callback runs as a side effect
                    if (layoutScope.b != helpersHashCode) {
                        u1.p_2.h(block as () -> Unit, composer)
                    }
                }
                unit
            }
        }
    }
}
