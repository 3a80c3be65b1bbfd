/*
 * Draw node that builds a draw result once through its cache scope U and replays it on every draw
 * until invalidated. H0 runs the build when V is false and then invokes the result's g. g1 resets
 * V, empties U.r and requests a redraw. U, Y, a1, f and s0 all route to g1, while Z0 does nothing.
 */
package app.graphics.modifiers

import j3.h0_2

class b_2(
    cacheScope: c_2,
    onBuildDrawCache: uj0.c_2<c_2, d6.a_2>
) : i2.p_2(), j3.f1_2, a_2, j3.n_2 {
    @JvmField var V: Boolean = false
    @JvmField val U: c_2 = cacheScope
    @JvmField var W: uj0.c_2<c_2, d6.a_2> = onBuildDrawCache

    init {
        // This gives the cache scope a back-reference to this node before any draw.
        cacheScope.g = this
    }

    override fun H0(scope: h0_2) {
        val cache = U
        // The draw result is rebuilt once after every invalidation.
        if (!V) {
            // The result is cleared first so the check below can tell whether the build actually
            // set one.
            cache.r = null
            j3.l.r(this, d3.c_2(this, 11, cache))
            if (cache.r == null) {
                throw ei.b_2.z("DrawResult not defined, did you forget to call onDraw?")
            }
            V = true
        }
        val result = cache.r
        result!!.g.invoke(scope)
    }

    override fun U() {
        g1()
    }

    override fun Y() {
        g1()
    }

    override fun Z0() {}

    override fun a1() {
        g1()
    }

    override fun b(): h4.c_2 {
        return j3.l.v(this).f0
    }

    override fun f() {
        g1()
    }

    override fun g(): Long {
        return ya.p_2.D(j3.l.t(this, 4).y)
    }

    // Drops the cached draw result and requests a redraw.
    fun g1() {
        V = false
        U.r = null
        j3.l.k(this)
    }

    override fun getLayoutDirection(): h4.m_2 {
        return j3.l.v(this).g0
    }

    override fun s0() {
        g1()
    }
}
