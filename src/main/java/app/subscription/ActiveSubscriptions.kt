/*
 * Wraps a list of subscription items as the active status, labelled with the recurring-active
 * string resource.
 */
package app.subscription

import app.subscription.SubscriptionItemUiData as SubscriptionModel
import com.lanrovo.jalvomex.R

data class Active(override val subsList: List<SubscriptionModel>) :
    SubscriptionStatus(R.string.subscriptions_recurring_active)
