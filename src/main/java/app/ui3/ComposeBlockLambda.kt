/*
 * Bundles eight bodies behind one two-argument function type, choosing the body by the kind fixed
 * at construction, and reading captured as a list, a composer, a view, a state or another object
 * depending on that kind. Kinds 0, 2 and 4 take a composer and change bits and test the bits
 * through S, calling V when the test fails. Kinds 3, 5 and 6 forward to the captured object with
 * u1.p_2.H(1) whatever the bits are. Kind 1 combines two modifier values, and the final kind
 * compares two x.c0_2 states.
 */
package app.ui3

import androidx.compose.ui.platform.ComposeView
import kotlin.jvm.internal.Lambda

class ComposeBlockLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val captured: Any?

    constructor(kind: Int, captured: Any?) : super(2) {
        this.kind = kind
        this.captured = captured
    }

    constructor(content: k3.a_2, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.captured = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val composer = first as u1.o_2
                val changed = (second as Number).toInt()
                // The two low bits of changed drive the test. For changed = 2, (2 and 3) == 2, so
                // S receives 0 and false. For changed = 3, S receives 1 and true.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val contents = this.captured as List<*>
                    val size = contents.size
                    for (i in 0 until size) {
                        val content = contents[i] as (Any?, Any?) -> Any?
                        val hashCode = java.lang.Long.hashCode(composer.T)
                        val factory: j3.f_2 = j3.g_2.c
                        composer.f0()
                        // The property S, unlike the S(...) call above, chooses between k(factory)
                        // and p0(). Each item is bracketed by f0() before and q(true) after its
                        // content runs.
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        u1.p_2.v(composer, hashCode, j3.g_2.g)
                        content.invoke(composer, 0)
                        composer.q(true)
                    }
                } else {
                    composer.V()
                }
                Unit
            }
            1 -> {
                val accumulated = first as i2.q_2
                var element: i2.q_2 = second as i2.o_2
                val composer = this.captured as u1.o_2
                // Composed modifiers are materialized before being combined
                if (element is i2.l) {
                    val factory = element.r as (Any?, Any?, Any?) -> Any?
                    element = i2.a_2.b(factory.invoke(i2.n_2.g, composer, 0) as i2.q_2, composer)
                }
                // The value x returns is the result of this kind as it stands. For this kind,
                // captured must be the composer and not a list.
                accumulated.x(element)
            }
            2 -> {
                val composer = first as u1.o_2
                val changed = (second as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    (this.captured as k3.a_2).a(0, composer)
                } else {
                    composer.V()
                }
                Unit
            }
            3 -> {
                val composer = first as u1.o_2
                (second as Number).toInt()
                (this.captured as ComposeView).a(u1.p_2.H(1), composer)
                Unit
            }
            4 -> {
                val composer = first as u1.o_2
                val changed = (second as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var remembered = composer.N()
                    // When N() returns u1.k.a, l4.c_2.y is used and also handed to m0. Any other
                    // value from N() is used as it is.
                    if (remembered === u1.k.a) {
                        remembered = l4.c_2.y
                        composer.m0(remembered)
                    }
                    val semantics = remembered as (Any?) -> Unit
                    lk0.c_2.g(
                        r3.q_2.a(i2.n_2.g, false, semantics),
                        (this.captured as u1.u0_2<Any?>).value as (Any?, Any?) -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            5 -> {
                val composer = first as u1.o_2
                (second as Number).toInt()
                (this.captured as l4.v_2).a(u1.p_2.H(1), composer)
                Unit
            }
            6 -> {
                val composer = first as u1.o_2
                (second as Number).toInt()
                (this.captured as l4.a0_2).a(u1.p_2.H(1), composer)
                Unit
            }
            else -> {
                val initialState = first as x.c0_2
                val targetState = second as x.c0_2
                val postExit = x.c0_2.PostExit
                // True only when both states equal PostExit and captured's a.e is false. PostExit
                // to PostExit with a.e true gives false, and any other pair gives false whatever
                // a.e is.
                initialState == postExit && targetState == postExit && !(this.captured as x.q0_2).a.e
            }
        }
    }
}
