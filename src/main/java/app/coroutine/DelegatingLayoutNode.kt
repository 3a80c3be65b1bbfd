/*
 * Keeps a layout node in step with changing layout parameters. It attaches a child node taken from
 * the primary or reversed params, and it also builds an e0.g3_2 delegate. updateParams takes new
 * values; it reattaches only when the reverse flag flips, or when primary params change while
 * unreversed, then pushes everything to the delegate through B1. W, Y0 and q0 re-derive the
 * right-to-left flag or the attached node from the fields stored there.
 */
package app.coroutine

import app.coroutine.k2_2
import app.coroutine.r0_2
import app.coroutine.r_2
import app.coroutine.s_2

class DelegatingLayoutNode : j3.k(), j3.i_2, j3.f1_2 {

    override fun V0(): Boolean = false

    /**
     * Built once in Y0 after ensureDelegate has run, whether or not a params node was attached;
     * after that it receives changes through B1.
     */
    var delegate: e0.g3_2? = null
    var density: e0.h3_2? = null
    var useDefaultAlignment = false
    var measureDirection: e0.q1_2? = null
    var alignmentState: g0.l? = null
    var alignmentSource: e0.k2_2? = null
    var viewSpec: e0.x_2? = null
    var isReversed = false
    var primaryParams: r_2? = null
    var reversedParams: r_2? = null
    /**
     * Node taken from params.i and added with g1. It is removed with h1 and cleared before
     * ensureDelegate picks a new one.
     */
    var attachedNode: j3.j_2? = null
    var isRtl = false
    var currentState: s_2? = null

    override fun W() {
        val newRtl = computeIsRtl()
        // Only a change in the flag triggers updateParams, which re-sends the stored values; it
        // passes primaryParams, so pChanged is false there.
        if (isRtl != newRtl) {
            isRtl = newRtl
            val density = density
            val direction = measureDirection
            val reversed = isReversed
            val params = primaryParams
            val useDefault = useDefaultAlignment
            val scroll = alignmentState
            updateParams(params, viewSpec, direction, alignmentSource, density, scroll, reversed, useDefault)
        }
    }

    override fun Y0() {
        isRtl = computeIsRtl()
        // ensureDelegate runs before the delegate is built, so any params node is added with g1
        // ahead of the delegate.
        ensureDelegate()
        if (delegate == null) {
            val d = density
            val params = if (isReversed) reversedParams else primaryParams
            val dir = measureDirection
            val ld = alignmentSource
            val useDefault = useDefaultAlignment
            val rtl = isRtl
            val scroll = alignmentState
            val source = viewSpec
            val mod2 = e0.g3_2(params, source, dir, ld, d, scroll, useDefault, rtl)
            g1(mod2)
            delegate = mod2
        }
    }

    override fun Z0() {
        val node = attachedNode
        if (node != null) {
            h1(node)
        }
    }

    fun ensureDelegate() {
        val node = attachedNode
        if (node == null) {
            if (isReversed) {
                j3.l.r(this, r0_2(1, this))
            }
            // With isReversed true, reversedParams is read after the r0_2 call above. q0 resets it
            // to null, and a null here attaches nothing.
            val params = if (isReversed) reversedParams else primaryParams
            if (params != null) {
                val modNode = params.i
                // A node whose g.T is already true is neither added nor recorded, so attachedNode
                // stays null and a later call tries again.
                if (!modNode.g.T) {
                    g1(modNode)
                    attachedNode = modNode
                    return
                }
            }
        } else if (!(node as i2.p_2).g.T) {
            g1(node)
        }
    }

    fun computeIsRtl(): Boolean {
        val layoutDir = if (T) j3.l.v(this).g0 else h4.m_2.Ltr
        val source = alignmentSource
        // Returns false only for Rtl with a non-Vertical source. When T is false, Ltr is assumed,
        // which gives true.
        return layoutDir !== h4.m_2.Rtl || source === e0.k2_2.Vertical
    }

    fun updateParams(
        primaryParams: r_2?,
        viewSpec: e0.x_2?,
        measureDirection: e0.q1_2?,
        alignmentSource: e0.k2_2?,
        density: e0.h3_2?,
        alignmentState: g0.l?,
        isReverseLayout: Boolean,
        useDefaultAlignment: Boolean,
    ) {
        this.density = density
        this.alignmentSource = alignmentSource
        // Both changes are measured against the old fields before those fields are overwritten,
        // and both are stored before ensureDelegate reads them.
        val sChanged = this.isReversed != isReverseLayout
        val pChanged = this.primaryParams != primaryParams
        this.isReversed = isReverseLayout
        if (pChanged) this.primaryParams = primaryParams
        // Example: reversed stays false and primary params change, so the old node is removed and
        // the new params node attached. With reversed true, a primary change alone reattaches
        // nothing, since reversedParams is used.
        if (sChanged || pChanged && !isReverseLayout) {
            val old = attachedNode
            if (old != null) h1(old)
            attachedNode = null
            ensureDelegate()
        }
        this.useDefaultAlignment = useDefaultAlignment
        this.measureDirection = measureDirection
        this.alignmentState = alignmentState
        this.viewSpec = viewSpec
        val newRtl = computeIsRtl()
        isRtl = newRtl
        val mod = delegate
        if (mod != null) {
            val params = if (isReverseLayout) this.reversedParams else this.primaryParams
            mod.B1(params, viewSpec, measureDirection, alignmentSource, density, alignmentState, useDefaultAlignment, newRtl)
        }
    }

    override fun q0() {
        val newState = j3.l.h(this, k2_2.a) as s_2?
        if (newState != currentState) {
            // A new value from k2_2.a drops reversedParams and the attached node, then re-sends
            // the parameters using the existing isRtl without recomputing it.
            currentState = newState
            reversedParams = null
            val old = attachedNode
            if (old != null) h1(old)
            attachedNode = null
            ensureDelegate()
            val mod = delegate
            if (mod != null) {
                val params = if (isReversed) reversedParams else primaryParams
                mod.B1(params, viewSpec, measureDirection, alignmentSource, density, alignmentState, useDefaultAlignment, isRtl)
            }
        }
    }
}
