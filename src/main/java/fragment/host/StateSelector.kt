/*
 * Returns the holder's state object and ignores the scope argument.
 */
package fragment.host

import ui.saveable.d_2

object StateSelector : (d_2, FragmentStateHolder) -> Any? {
    override fun invoke(scope: d_2, holder: FragmentStateHolder): Any? = holder.state
}
