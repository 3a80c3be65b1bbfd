/*
 * Action carrying the latest list of subscription plans for the account page.
 */
package app.account.screen

import com.lanrovo.core.models.subscription.SubscriptionData as CommonPlan

data class OnSubscription(val subs: List<CommonPlan>) : MyAccountAction()
