/*
 * Holds closed subscription items as a status labelled with the closed-status string resource.
 */
package app.subscription

import app.subscription.SubscriptionItemUiData as SubscriptionModel
import com.lanrovo.jalvomex.R

data class Closed(override val subsList: List<SubscriptionModel>) :
    SubscriptionStatus(R.string.subscriptions_status_closed)
