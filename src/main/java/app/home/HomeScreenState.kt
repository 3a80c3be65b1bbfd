/*
 * Immutable home screen page state: the upgrade subscription state, an optional avatar and an
 * untyped item list.
 */
package app.home

import com.lanrovo.core.models.Avatar
import homeitems.HomeItems
import app.invalidation.PageState

data class HomeScreenState(
    val upgradeSubscriptionState: SubscriptionState,
    val userAvatar: Avatar?,
    val homeItems: List<*>
) : PageState {

    /**
     * DEFAULT uses the NONE subscription state, no avatar and HomeItems.DEFAULT.
     */
    companion object {
        val DEFAULT = HomeScreenState(SubscriptionState.NONE, null, HomeItems.DEFAULT)
    }
}
