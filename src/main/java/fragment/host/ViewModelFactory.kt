/*
 * Works as the inverse of StateSelector: it wraps a given state back into a FragmentStateHolder.
 */
package fragment.host

import o6.b0_2
import app.runtime.u0_2

object ViewModelFactory : (u0_2<b0_2?>) -> FragmentStateHolder {
    override fun invoke(state: u0_2<b0_2?>): FragmentStateHolder {
        return FragmentStateHolder(state)
    }
}
