/*
 * Renders content inside two nested boxes, taking the outer box's style from mode and giving the
 * inner box labelStyle. Each box runs the same sequence on the composer: g0(), then l(nodeFactory)
 * or q0() depending on S, then the policy, locals, key hash and modifier values applied through
 * p_2.E and setCompositeKeyHash. The content is invoked last and followed by two r(true) calls.
 * Kind 0 and every other kind run identical steps.
 */
package app.ui.draw

import app.ui.layout.s_2
import app.combinators.q_2
import app.coroutine2.o_2
import app.coroutine2.p_2

/**
 * Called as a function of (composer, changed); both arguments are cast, so passing anything else
 * throws ClassCastException.
 */
class BeforeAfterRow(
    val mode: ConnectivityFlow,
    val beforeStyle: q_2,
    val afterStyle: q_2,
    val labelStyle: q_2,
    val content: c2.e_2,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as o_2
        val changed = second as Int
        when (kind) {
            0 -> {
                // The first argument is changed and 1, and the second is false only when the low
                // two bits equal 2. For example, changed 2 gives false, while 3 or 0 gives true.
                // When the call returns false the body is skipped and W() runs instead.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Outer box with the mode's modifier, inner box with the label modifier around the content.
                    val boxModifier = if (mode == ConnectivityFlow.BeforeAfter) beforeStyle else afterStyle
                    // Both boxes build their own policy from this one alignment value, each with
                    // false as the second argument.
                    val alignment = i2.d_2.g
                    val outerPolicy = s_2.d(alignment, false)
                    // The key hash is read from composer.T before the node step and compared with
                    // O() further down.
                    val outerKeyHash = composer.T.hashCode()
                    val outerLocals = composer.m()
                    val outerModifier = i2.a_2.c(boxModifier, composer)
                    val nodeFactory = j3.g_2.b
                    composer.g0()
                    // S decides between l(nodeFactory) and q0(); each g0() is followed by exactly
                    // one of them.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    val setPolicy = j3.g_2.f
                    p_2.E(outerPolicy, composer, setPolicy)
                    val setLocals = j3.g_2.e
                    p_2.E(outerLocals, composer, setLocals)
                    val setKeyHash = j3.g_2.g
                    // setCompositeKeyHash runs only when S is set or O() differs from the hash, so
                    // an unchanged hash skips it.
                    if (composer.S || composer.O() != outerKeyHash) {
                        app.state.actions.LayoutNodeOutline.setCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = j3.g_2.d
                    p_2.E(outerModifier, composer, setModifier)
                    // The inner box reuses nodeFactory and the four setter values from the outer
                    // box and differs only in its modifier, which is built from labelStyle.
                    val innerPolicy = s_2.d(alignment, false)
                    val innerKeyHash = composer.T.hashCode()
                    val innerLocals = composer.m()
                    val innerModifier = i2.a_2.c(labelStyle, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    p_2.E(innerPolicy, composer, setPolicy)
                    p_2.E(innerLocals, composer, setLocals)
                    if (composer.S || composer.O() != innerKeyHash) {
                        app.state.actions.LayoutNodeOutline.setCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    p_2.E(innerModifier, composer, setModifier)
                    // Passes 0 as the Int argument whatever changed was.
                    content.invoke(composer, 0)
                    // There is one r(true) for each g0() call above, matching the two boxes in
                    // reverse order.
                    composer.r(true)
                    composer.r(true)
                } else {
                    composer.W()
                }
            }
            else -> {
                // Any kind other than 0 repeats the kind 0 steps unchanged, including the same
                // changed test.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val boxModifier = if (mode == ConnectivityFlow.BeforeAfter) beforeStyle else afterStyle
                    val alignment = i2.d_2.g
                    val outerPolicy = s_2.d(alignment, false)
                    val outerKeyHash = composer.T.hashCode()
                    val outerLocals = composer.m()
                    val outerModifier = i2.a_2.c(boxModifier, composer)
                    val nodeFactory = j3.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    val setPolicy = j3.g_2.f
                    p_2.E(outerPolicy, composer, setPolicy)
                    val setLocals = j3.g_2.e
                    p_2.E(outerLocals, composer, setLocals)
                    val setKeyHash = j3.g_2.g
                    if (composer.S || composer.O() != outerKeyHash) {
                        app.state.actions.LayoutNodeOutline.setCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = j3.g_2.d
                    p_2.E(outerModifier, composer, setModifier)
                    val innerPolicy = s_2.d(alignment, false)
                    val innerKeyHash = composer.T.hashCode()
                    val innerLocals = composer.m()
                    val innerModifier = i2.a_2.c(labelStyle, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    p_2.E(innerPolicy, composer, setPolicy)
                    p_2.E(innerLocals, composer, setLocals)
                    if (composer.S || composer.O() != innerKeyHash) {
                        app.state.actions.LayoutNodeOutline.setCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    p_2.E(innerModifier, composer, setModifier)
                    content.invoke(composer, 0)
                    composer.r(true)
                    composer.r(true)
                } else {
                    composer.W()
                }
            }
        }
        // Unit is returned on every path, as the Any? return type of the function interface
        // requires.
        return Unit
    }
}
