/*
 * Creates a FragmentStateHolder whose state starts from p_2.y(null), with no saved value.
 */
package fragment.host

import app.runtime.p_2

object ViewModelCreator:()->FragmentStateHolder{
    override fun invoke(): FragmentStateHolder {
        return FragmentStateHolder(p_2.y(null))
    }
}
