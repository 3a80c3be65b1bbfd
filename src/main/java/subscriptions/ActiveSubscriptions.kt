/*
 * Wraps a subscription list as active, pairing it with the recurring-active string resource.
 */
package subscriptions

import com.lanrovo.jalvomex.R

data class ActiveSubscriptions(override val subsList: List<Subs>) :
    MediaState(R.string.subscriptions_recurring_active) {
    override fun toString(): String {
        return "Active(subsList=$subsList)"
    }
}
