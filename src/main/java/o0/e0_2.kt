/*
 * Passes the scope and velocity to a.d, then checks b's offset and resets it to the current page
 * when it is non-zero but under 0.001 in magnitude. The value from a.d is returned either way.
 */
package o0

import app.anchor.q1_2
import app.anchor.s2_2
import app.runtime.a1_2
import app.runtime.z0_2

class e0_2(
    @JvmField val a: f0.g_2,
    @JvmField val b: z_2
) : q1_2 {
    override suspend fun a(scope: s2_2, velocity: Float): Float {
        val result = (a.d(scope, velocity, k0.s_2(this, scope)) as Number).toFloat()
        val state = b
        val position = state.d
        val currentPosition = state.d
        // For an offset of 0.0005 the reset runs; an offset of 0.0 or 0.2 leaves the state as it
        // is.
        if ((position.J as z0_2).n() == 0.0f || !(Math.abs((currentPosition.J as z0_2).n()) < 0.001)) {
            (currentPosition.J as z0_2).n()
        } else {
            // A negligible leftover offset is reset to the current page.
            val page = (currentPosition.y as a1_2).n()
            if (state.k.b()) {
                mi0.a0_2.A((state.p.value as t_2).s, null, null, p_2(2, state, null), 3)
            }
            state.u(0.0f, page, false)
        }
        return result
    }
}
