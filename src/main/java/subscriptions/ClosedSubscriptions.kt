/*
 * Wraps a subscription list as closed, pairing it with the closed-status string resource.
 */
package subscriptions

import com.lanrovo.jalvomex.R

data class ClosedSubscriptions(override val subsList: List<Subs>) :
    MediaState(R.string.subscriptions_status_closed) {
    override fun toString(): String {
        return "Closed(subsList=$subsList)"
    }
}
