package o0

import app.anchor.q1_2
import app.anchor.s2_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class e0_2(
    @JvmField val a: f0.g_2,
    @JvmField val b: z_2
) : q1_2 {
    override suspend fun a(scope: s2_2, velocity: Float): Float {
        // result is always returned, whether or not the offset is reset below.
        val result = (a.d(scope, velocity, k0.s_2(this, scope)) as Number).toFloat()
        val state = b
        val position = state.d
        val currentPosition = state.d
        // The offset is kept when it is exactly zero or at least 0.001 in magnitude, so 0.0005 is
        // reset while 0.002 is kept.
        if ((position.J as MutableFloatState).n() == 0.0f || !(Math.abs((currentPosition.J as MutableFloatState).n()) < 0.001)) {
            (currentPosition.J as MutableFloatState).n()
        } else {
            // A negligible leftover offset is reset to the current page.
            val page = (currentPosition.y as MutableIntState).n()
            if (state.k.b()) {
                ((state.p.value as t_2).s).launch(block = p_2(2, state, null) as suspend CoroutineScope.() -> Unit)
            }
            state.u(0.0f, page, false)
        }
        return result
    }
}
