/*
 * Serves as a composable callback that re-enters s0_2.a with the captured fragment class,
 * modifier, holder, arguments and content. It passes stateHolder with its lowest bit set through
 * p_2.H; the incoming changed value is not used.
 */
package fragment.host

import android.os.Bundle
import app.analytics.s0_2
import app.ui.modifier.q_2
import o6.c0_2
import app.runtime.o_2
import app.runtime.p_2

class FragmentHostContent(
    val fragmentClass: Class<*>,
    val modifier: q_2,
    val viewModelHolder: FragmentStateHolder,
    val arguments: Bundle?,
    val content: (c0_2) -> Unit,
    val stateHolder: Int
) : (o_2, Int) -> Unit {
    override fun invoke(composer: o_2, changed: Int) {
        // Recompose the fragment host with the same arguments
        s0_2.a(
            fragmentClass,
            modifier,
            viewModelHolder,
            arguments,
            content,
            composer,
            p_2.H(stateHolder or 0x1)
        )
    }
}
