/*
 * Supplier chosen by mode. Mode 0 returns the result of a lookup by AuthNavigation::class that
 * starts from the fragment; any other mode returns the fragment itself.
 */
package app.adapter

import app.navigation.api.AuthNavigation
import com.lanrovo.redwood.media.view.StocksFragment

class StocksFragmentProvider (
    val fragment: StocksFragment,
    val mode: Int
) : () -> Any? {

    override fun invoke(): Any? =
        when (mode) {
            0 -> lo.p_2.s(fragment).f(AuthNavigation::class, null, null)
            else -> fragment
        }

}
